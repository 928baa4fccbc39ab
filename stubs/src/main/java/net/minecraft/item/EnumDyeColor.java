// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.item;

public enum EnumDyeColor
{
    BLUE(4);

    private final int dyeDamage;

    EnumDyeColor(int dyeDamage) { this.dyeDamage = dyeDamage; }

    public int func_176767_b() { return dyeDamage; }
}
