// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.client;

import java.awt.image.BufferedImage;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.IThreadListener;

/** The client: its own player and a screen, at the GUI's scale, that the HUD is drawn into. */
public class Minecraft implements IThreadListener
{
    /** Set by the launcher: null on a dedicated server. */
    public static Minecraft instance;

    public final BufferedImage screen = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);
    public FontRenderer field_71466_p = new FontRenderer(screen);
    private final TextureManager textures = new TextureManager();
    public EntityPlayerSP field_71439_g;

    public static Minecraft func_71410_x() { return instance; }

    public TextureManager func_110434_K() { return textures; }

    public void func_152344_a(Runnable task) { task.run(); }
}
