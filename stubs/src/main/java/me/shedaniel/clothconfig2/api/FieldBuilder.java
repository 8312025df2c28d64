// Stand-in for the config screen library's field builders, one for every kind; built, it is the entry.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public class FieldBuilder<T extends Comparable<T>> {
    final class_2561 label;
    private final Function<String, T> parser;
    private T value, defaultValue, min, max;
    private Consumer<T> saveConsumer;

    FieldBuilder(class_2561 label, T value, Function<String, T> parser) {
        this.label = label;
        this.value = value;
        this.parser = parser;
    }

    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public FieldBuilder<T> setMin(T min) {
        this.min = min;
        return this;
    }

    public FieldBuilder<T> setMax(T max) {
        this.max = max;
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public FieldBuilder<T> build() {
        return this;
    }

    /**
     * Text that does not parse throws here, whereas Cloth Config shows it as an entry error.
     */
    void type(String text) {
        value = text.isEmpty() ? defaultValue : parser.apply(text);
    }

    String error() {
        boolean outside = min != null && value.compareTo(min) < 0 || max != null && value.compareTo(max) > 0;
        return outside ? label.text() + " must be from " + min + " to " + max : null;
    }

    void save() {
        saveConsumer.accept(value);
    }
}
