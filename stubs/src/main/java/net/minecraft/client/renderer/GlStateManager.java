// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.client.renderer;

public class GlStateManager
{
    public static final float[] COLOR = { 1, 1, 1, 1 };

    public static void func_179131_c(float red, float green, float blue, float alpha)
    {
        COLOR[0] = red;
        COLOR[1] = green;
        COLOR[2] = blue;
        COLOR[3] = alpha;
    }
}
