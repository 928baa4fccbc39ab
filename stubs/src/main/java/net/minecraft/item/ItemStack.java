// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.item;

public class ItemStack
{
    private final Item item;
    public final int count, meta;

    public ItemStack(Item item, int count) { this(item, count, 0); }

    public ItemStack(Item item, int count, int meta)
    {
        this.item = item;
        this.count = count;
        this.meta = meta;
    }

    public Item func_77973_b() { return item; }

    @Override
    public String toString() { return count + "x " + item.getRegistryName() + (meta == 0 ? "" : "@" + meta); }
}
