// Stand-in for the loader's HUD render event.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_332;
import net.minecraft.class_9779;

public interface HudRenderCallback {
    Event EVENT = new Event();

    void onHudRender(class_332 guiGraphics, class_9779 deltaTracker);

    class Event {
        private final List<HudRenderCallback> listeners = new ArrayList<>();

        /**
         * Accepts null listeners, unlike Fabric, which rejects them at registration.
         */
        public void register(HudRenderCallback listener) {
            listeners.add(listener);
        }

        public HudRenderCallback invoker() {
            return (guiGraphics, deltaTracker) -> listeners.forEach(l -> l.onHudRender(guiGraphics, deltaTracker));
        }
    }
}
