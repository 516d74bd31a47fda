// Stand-in.
package net.minecraft.util;
public final class Mth {
    public static int floor(double value) { return (int) Math.floor(value); }
    public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }
}
