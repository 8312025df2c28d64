// Stand-in for the GUI draw context: draws nothing and records each call as one line.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> draws = new ArrayList<>();

    public void method_25291(String pipeline, class_2960 texture, int x, int y, float u, float v,
            int width, int height, int textureWidth, int textureHeight, int color) {
        boolean missing = class_332.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null;
        draws.add(String.format("%s %s at %d,%d %dx%d color %08X%s", pipeline, texture, x, y, width, height, color,
                missing ? " missing" : ""));
    }
}
