// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class Gui
{
    public static final ResourceLocation field_110324_m = new ResourceLocation("textures/gui/icons.png");

    /** Fills the rectangle between the corners with an ARGB colour, blended over what is there. */
    public static void func_73734_a(int left, int top, int right, int bottom, int color)
    {
        Graphics2D graphics = Minecraft.func_71410_x().screen.createGraphics();
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(left, right), Math.min(top, bottom), Math.abs(right - left), Math.abs(bottom - top));
        graphics.dispose();
    }

    /** The game's textures are not here: a blank placeholder, its grey set by the part of the texture asked for. */
    public void func_73729_b(int x, int y, int u, int v, int width, int height)
    {
        func_73734_a(x, y, x + width, y + height, 0xFF000000 | (u * 3 + v) % 256 * 0x010101);
    }
}
