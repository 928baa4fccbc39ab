// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.creativetab;

public class CreativeTabs
{
    public static final CreativeTabs field_78037_j = new CreativeTabs("combat");

    private final String label;

    public CreativeTabs(String label) { this.label = label; }

    @Override
    public String toString() { return label; }
}
