// Stand-in for the config screen library's builder and the screen it builds.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private Runnable savingRunnable = () -> {};

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    /**
     * Cloth Config keeps the parent and title; this stub ignores them.
     */
    public ConfigBuilder setParentScreen(class_437 parent) {
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        return this;
    }

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return categories.computeIfAbsent(name.text(), key -> new ConfigCategory());
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public Screen build() {
        return new Screen();
    }

    public class Screen extends class_437 {
        private final List<FieldBuilder<?>> entries = categories.values().stream().flatMap(c -> c.entries.stream()).toList();

        public void type(String label, String text) {
            entries.stream().filter(e -> e.label.text().equals(label)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no entry " + label)).type(text);
        }

        /**
         * Throws on an out-of-range entry, where Cloth Config instead blocks saving while an entry
         * shows an error.
         */
        public void save() {
            for (FieldBuilder<?> entry : entries) {
                String error = entry.error();
                if (error != null) throw new IllegalStateException(error);
            }
            entries.forEach(FieldBuilder::save);
            savingRunnable.run();
        }
    }
}
