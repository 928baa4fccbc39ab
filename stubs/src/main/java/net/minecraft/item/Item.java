// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

public class Item
{
    protected int field_77777_bU = 64;
    public CreativeTabs tab;
    private String unlocalizedName;
    private ResourceLocation registryName;

    /** A name without a domain takes the id of the mod being loaded, as Forge does. */
    public Item setRegistryName(String name)
    {
        registryName = name.contains(":") ? new ResourceLocation(name) : new ResourceLocation(Loader.activeMod, name);
        return this;
    }

    public ResourceLocation getRegistryName() { return registryName; }

    public int getItemStackLimit() { return field_77777_bU; }

    public Item func_77655_b(String name)
    {
        unlocalizedName = name;
        return this;
    }

    public String func_77658_a() { return "item." + unlocalizedName; }

    public Item func_77637_a(CreativeTabs tab)
    {
        this.tab = tab;
        return this;
    }

    public ActionResult<ItemStack> func_77659_a(ItemStack stack, World world, EntityPlayer player, EnumHand hand)
    {
        return new ActionResult<ItemStack>(EnumActionResult.PASS, stack);
    }
}
