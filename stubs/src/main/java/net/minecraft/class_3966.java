// Stand-in for the crosshair being on an entity.
package net.minecraft;

public class class_3966 extends class_239 {
}
