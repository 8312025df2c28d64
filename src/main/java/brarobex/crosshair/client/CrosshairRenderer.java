/*
 * Draws the crosshair texture centered on screen on each HUD pass, tinted by a blend of the normal
 * and hover colors. A progress value kept across frames moves toward 1 or 0 depending on the
 * client's current hit result. It moves gradually, scaled by elapsed ticks, or jumps at once when
 * lerp is off. Settings are read from the shared config every frame, so edits apply without
 * re-registering.
 */
package brarobex.crosshair.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3966;
import net.minecraft.class_9779;

import brarobex.crosshair.config.CrosshairConfig;

@Environment(EnvType.CLIENT)
public class CrosshairRenderer implements HudRenderCallback {
    private static final class_2960 TEXTURE =
            class_2960.method_60655("circular_crosshair", "textures/gui/crosshair.png");

    private final class_310 client = class_310.method_1551();

    /**
     * Blend position between the normal color (0) and the hover color (1); it persists between
     * frames so the fade can continue.
     */
    private float progress = 0f;

    @Override
    public void onHudRender(class_332 guiGraphics, class_9779 deltaTracker) {
        if (client.field_1690.field_1842) return;

        var cfg = CrosshairConfig.get();
        if (!cfg.enabled) return;

        // Progress heads toward 1 while the hit result is a class_3966 and toward 0 otherwise.
        boolean hovering = client.field_1765 instanceof class_3966;
        float deltaTicks = deltaTracker.method_60636();

        float target = hovering ? 1f : 0f;
        // The floor keeps a zero or negative configured speed from freezing or reversing the fade.
        float speed = Math.max(0.001f, cfg.animationSpeed);

        if (cfg.lerpEnabled) {
            // Example: speed 8 gives 8 * 0.01666667 ≈ 0.133 per game tick since the last
            // frame, so a full fade takes about 7.5 ticks at any frame rate.
            float step = speed * 0.01666667f * deltaTicks;

            // The min and max clamps stop progress exactly at the target instead of overshooting
            // on a large frame delta.
            if (progress < target) {
                progress = Math.min(target, progress + step);
            } else if (progress > target) {
                progress = Math.max(target, progress - step);
            }
        } else {
            progress = target;
        }

        int nc = cfg.normalColor;
        int hc = cfg.hoverColor;

        int nr = (nc >> 16) & 0xFF;
        int ng = (nc >> 8) & 0xFF;
        int nb = nc & 0xFF;

        int hr = (hc >> 16) & 0xFF;
        int hg = (hc >> 8) & 0xFF;
        int hb = hc & 0xFF;

        // Example: white normal, red hover and progress 0.5 give green = 255 + (0 - 255) * 0.5 =
        // 127.5, truncated to 127.
        int r = (int) (nr + (hr - nr) * progress);
        int g = (int) (ng + (hg - ng) * progress);
        int b = (int) (nb + (hb - nb) * progress);

        // Alpha is forced to 0xFF, so the crosshair is always drawn fully opaque whatever the
        // configured top byte.
        int color = 0xFF000000 | (r << 16) | (g << 8) | b;

        int width = client.method_22683().method_4486();
        int height = client.method_22683().method_4502();
        // Keeps at least one pixel, so a size of 0.5 draws as 1.
        int size = Math.max(1, (int) cfg.size);

        // Integer division centers the square: width 427 and size 4 give x = 423 / 2 = 211.
        int x = (width - size) / 2;
        int y = (height - size) / 2;

        guiGraphics.method_25291(
                class_10799.field_56883,
                TEXTURE,
                x,
                y,
                0f,
                0f,
                size,
                size,
                size,
                size,
                color
        );
    }
}
