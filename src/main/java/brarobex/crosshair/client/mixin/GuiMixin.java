/*
 * Mixin into class_329 that cancels method_1736 at its head while the config's enabled flag is
 * set, skipping that method's body. When the flag is off, the method runs unchanged.
 */
package brarobex.crosshair.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import brarobex.crosshair.config.CrosshairConfig;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class GuiMixin {
    @Inject(method = "method_1736", at = @At("HEAD"), cancellable = true)
    private void cancelVanillaCrosshair(class_332 guiGraphics, class_9779 deltaTracker, CallbackInfo ci) {
        // Checks the same flag the renderer uses, so both switch together on the next frame after
        // a settings change.
        if (CrosshairConfig.get().enabled) {
            ci.cancel();
        }
    }
}
