/*
 * Shared setup hooks for both sides. PreInit registers the mod's items, and Init adds the magic
 * stick recipe only when SimpleRPG.EnableMagic is set. The context helpers resolve the player and
 * its thread from the server network handler, and registerItemRenderer does nothing here.
 */
package pilot.simplerpg.proxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.registry.GameRegistry;

import pilot.simplerpg.SimpleRPG;
import pilot.simplerpg.item.ModItem;

public class CommonProxy {
	public void PreInit(FMLPreInitializationEvent e) 
	{
		// Items must exist before Init, because the recipe refers to ModItem.magicstick.
		ModItem.init();
	}

	public void Init(FMLInitializationEvent e)
	{
		if(SimpleRPG.EnableMagic)
			GameRegistry.addShapedRecipe(new ItemStack(ModItem.magicstick, 1), "LLG", "LSL", "GLL", 
					'L', new ItemStack(Items.field_151100_aR, 1, EnumDyeColor.BLUE.func_176767_b()), 'G', new ItemStack(Items.field_151043_k, 1), 'S', new ItemStack(Items.field_151055_y, 1));
	}

	public void PostInit(FMLPostInitializationEvent e) 
	{

	}    

	public EntityPlayer getPlayerEntity(MessageContext ctx)
	{
		// Takes the player from the server handler, so it only serves messages handled on the
		// server.
		return ctx.getServerHandler().field_147369_b;
	}

	public IThreadListener getThreadFromContext(MessageContext ctx)
	{
		return ctx.getServerHandler().field_147369_b.func_184102_h();
	}
	
	public void registerItemRenderer(Item item, int meta, String id) { }
}
