// Stand-in for what the crosshair is on.
package net.minecraft;

public class class_239 {
}
