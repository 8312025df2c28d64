// Stand-in for a config screen category.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

public class ConfigCategory {
    final List<FieldBuilder<?>> entries = new ArrayList<>();

    /**
     * Accepts unbuilt builders, unlike Cloth Config, which takes built entries.
     */
    public ConfigCategory addEntry(FieldBuilder<?> entry) {
        entries.add(entry);
        return this;
    }
}
