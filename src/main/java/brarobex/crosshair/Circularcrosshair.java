/*
 * Common mod entry point that only writes a greeting to the logger named by the mod id when the
 * loader initializes it.
 */
package brarobex.crosshair;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Circularcrosshair implements ModInitializer {
	public static final String MOD_ID = "circular-crosshair";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
	}
}
