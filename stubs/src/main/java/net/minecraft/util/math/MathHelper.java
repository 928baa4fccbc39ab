// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.util.math;

public class MathHelper
{
    public static int func_76123_f(float value) { return (int) Math.ceil(value); }

    public static float func_76126_a(float value) { return (float) Math.sin(value); }

    public static float func_76134_b(float value) { return (float) Math.cos(value); }
}
