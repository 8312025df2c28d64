// Stand-in for the game's HUD.
package net.minecraft;

public class class_329 {
    public void method_1736(class_332 guiGraphics, class_9779 deltaTracker) {
        guiGraphics.draws.add("game crosshair");
    }
}
