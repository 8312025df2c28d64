/*
 * Client entry point that loads the crosshair settings from disk first, then registers a renderer
 * as a HUD callback so each HUD pass can draw the crosshair.
 */
package brarobex.crosshair.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import brarobex.crosshair.config.CrosshairConfig;

@Environment(EnvType.CLIENT)
public class CircularcrosshairClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		CrosshairConfig.load();
		HudRenderCallback.EVENT.register(new CrosshairRenderer());
	}
}
