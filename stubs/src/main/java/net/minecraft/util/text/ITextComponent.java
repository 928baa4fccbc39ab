// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.util.text;

public interface ITextComponent
{
    /** The text without its formatting codes. */
    String func_150260_c();
}
