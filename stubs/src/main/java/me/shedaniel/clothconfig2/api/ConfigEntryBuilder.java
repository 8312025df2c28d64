// Stand-in for the config screen library's entry builder.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public FieldBuilder<Boolean> startBooleanToggle(class_2561 label, boolean value) {
        return new FieldBuilder<>(label, value, Boolean::parseBoolean);
    }

    /**
     * Cloth Config's slider cannot leave min..max; here typing can, and save refuses it.
     */
    public FieldBuilder<Integer> startIntSlider(class_2561 label, int value, int min, int max) {
        return new FieldBuilder<>(label, value, Integer::parseInt).setMin(min).setMax(max);
    }

    public FieldBuilder<Integer> startColorField(class_2561 label, int value) {
        return new FieldBuilder<>(label, value, text -> Integer.parseUnsignedInt(text.replace("#", ""), 16));
    }

    public FieldBuilder<Float> startFloatField(class_2561 label, float value) {
        return new FieldBuilder<>(label, value, Float::parseFloat);
    }
}
