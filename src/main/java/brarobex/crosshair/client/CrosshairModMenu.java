/*
 * Supplies the settings screen factory for the mod menu. Each time the screen opens, it builds one
 * General category whose entries start from the shared CrosshairConfig instance. Edited values go
 * back into that same instance through save consumers, and CrosshairConfig.save then writes the
 * instance to disk.
 */
package brarobex.crosshair.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

import brarobex.crosshair.config.CrosshairConfig;

@Environment(EnvType.CLIENT)
public class CrosshairModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The lambda runs each time the screen is opened, so the entries start from the current
        // in-memory values, not values captured at startup.
        return parent -> {
            // Save consumers change this object directly, and get returns the shared instance, so
            // the renderer sees new values on its next frame without reloading.
            CrosshairConfig cfg = CrosshairConfig.get();

            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43470("Circular Crosshair"));

            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("General"));
            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Enabled"), cfg.enabled)
                    .setDefaultValue(true)
                    .setSaveConsumer(v -> cfg.enabled = v)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Lerp"), cfg.lerpEnabled)
                    .setDefaultValue(true)
                    .setSaveConsumer(v -> cfg.lerpEnabled = v)
                    .build());

            // The slider holds whole numbers from 1 to 50, so a fractional speed read from the
            // file is truncated for display (8.7 shows as 8), and a saved slider value is stored
            // back as a float.
            general.addEntry(entryBuilder.startIntSlider(class_2561.method_43470("Lerp Speed"), (int) cfg.animationSpeed, 1, 50)
                    .setDefaultValue(8)
                    .setSaveConsumer(v -> cfg.animationSpeed = v)
                    .build());

            // Colors are packed ints, but the renderer reads only the red, green and blue bytes
            // and always draws opaque, so the top byte has no visible effect.
            general.addEntry(entryBuilder.startColorField(class_2561.method_43470("Normal Color"), cfg.normalColor)
                    .setDefaultValue(0xFFFFFFFF)
                    .setSaveConsumer(v -> cfg.normalColor = v)
                    .build());

            general.addEntry(entryBuilder.startColorField(class_2561.method_43470("Hover Color"), cfg.hoverColor)
                    .setDefaultValue(0xFFFF0000)
                    .setSaveConsumer(v -> cfg.hoverColor = v)
                    .build());

            // The field rejects values outside 1 to 64, and the renderer truncates the float to
            // whole pixels, so 16.9 draws as 16.
            general.addEntry(entryBuilder.startFloatField(class_2561.method_43470("Size"), cfg.size)
                    .setDefaultValue(16f)
                    .setMin(1f)
                    .setMax(64f)
                    .setSaveConsumer(v -> cfg.size = v)
                    .build());

            // Writes the shared instance, holding the values the save consumers stored, to the
            // JSON file.
            builder.setSavingRunnable(CrosshairConfig::save);

            return builder.build();
        };
    }
}
