// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent
{
    private final String text;

    public TextComponentString(String text) { this.text = text; }

    public String func_150260_c() { return text.replaceAll("\u00A7.", ""); }
}
