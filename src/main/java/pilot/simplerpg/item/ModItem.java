/*
 * Creates the magic stick in a creative tab and registers it with GameRegistry, then registers its
 * renderer under the model name "magic_stick".
 */
package pilot.simplerpg.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

import pilot.simplerpg.SimpleRPG;

public class ModItem 
{
	public static Item magicstick;
	
	public static void init()
	{
		magicstick = register(new ItemMagicStick().func_77637_a(CreativeTabs.field_78037_j));
		SimpleRPG.proxy.registerItemRenderer(magicstick, 0, "magic_stick");
	}
	
	/**
	 * Returns its argument with its own type, so init can register and assign in one expression.
	 */
	private static <T extends Item> T register(T item) 
	{
        GameRegistry.register(item);
        return item;
    }
}
