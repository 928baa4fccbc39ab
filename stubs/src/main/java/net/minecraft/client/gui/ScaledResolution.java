// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution
{
    private final Minecraft mc;

    public ScaledResolution(Minecraft mc) { this.mc = mc; }

    public int func_78326_a() { return mc.screen.getWidth(); }

    public int func_78328_b() { return mc.screen.getHeight(); }
}
