// Stand-in for the frame timer.
package net.minecraft;

public interface class_9779 {
    // Game ticks elapsed since the last frame.
    float method_60636();
}
