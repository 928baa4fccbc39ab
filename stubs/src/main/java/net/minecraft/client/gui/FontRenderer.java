// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class FontRenderer
{
    private final Graphics2D graphics;

    public FontRenderer(BufferedImage screen)
    {
        graphics = screen.createGraphics();
        graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 9));
    }

    public int func_78256_a(String text) { return graphics.getFontMetrics().stringWidth(text); }

    /** A colour whose alpha byte is 0 draws opaque. */
    public int func_78276_b(String text, int x, int y, int color)
    {
        graphics.setColor(new Color((color & 0xFF000000) == 0 ? color | 0xFF000000 : color, true));
        graphics.drawString(text, x, y + graphics.getFontMetrics().getAscent());
        return x + func_78256_a(text);
    }
}
