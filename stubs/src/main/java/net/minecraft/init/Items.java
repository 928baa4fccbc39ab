// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items
{
    public static final Item field_151100_aR = new Item().setRegistryName("minecraft:dye"), field_151043_k = new Item().setRegistryName("minecraft:gold_ingot"),
            field_151055_y = new Item().setRegistryName("minecraft:stick");
}
