// Stand-in for the game options; field_1842 is "HUD hidden".
package net.minecraft;

public class class_315 {
    public boolean field_1842;
}
