/*
 * Checks that the magic stick item is registered with its tab, stack size, name, model and
 * resource, and that its shaped recipe has the expected rows and keys. It also checks that turning
 * magic off registers no recipe.
 */
package pilot.simplerpg;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;

import pilot.simplerpg.item.ModItem;

public class ItemTest extends Game
{
	@Test
	public void theMagicStickIsRegisteredWithItsModelAndRecipe() throws Exception
	{
		start();
		Item stick = GameRegistry.ITEMS.get(new ResourceLocation("simplerpg", "magic_stick"));
		assertSame(ModItem.magicstick, stick);
		assertSame(CreativeTabs.field_78037_j, stick.tab);
		// A stack limit of 1 means sticks do not stack.
		assertEquals(1, stick.getItemStackLimit());
		assertEquals("Magic Stick", I18n.func_74838_a(stick.func_77658_a() + ".name"));
		// The model location joins the resource path and the variant with "#".
		assertEquals("simplerpg:magic_stick#inventory", ModelLoader.MODELS.get(stick).toString());
		assertNotNull(getClass().getResource("/assets/simplerpg/models/item/magic_stick.json"));

		// Index 0 is taken because this is the only recipe: StartTest expects exactly one.
		GameRegistry.ShapedRecipe recipe = GameRegistry.RECIPES.get(0);
		assertSame(stick, recipe.output.func_77973_b());
		// Each letter stands for the item that keys maps it to below.
		assertEquals(Arrays.asList("LLG", "LSL", "GLL"), recipe.rows);
		assertSame(Items.field_151100_aR, recipe.keys.get('L').func_77973_b());
		// The L key needs meta 4 of its item, not just any meta.
		assertEquals(4, recipe.keys.get('L').meta);
		assertSame(Items.field_151043_k, recipe.keys.get('G').func_77973_b());
		assertSame(Items.field_151055_y, recipe.keys.get('S').func_77973_b());
	}

	@Test
	public void withoutMagicThereIsNoRecipe() throws Exception
	{
		start("magic:EnableMagic=false");
		// With magic off, the stick is still looked for elsewhere, but no recipe is added.
		assertTrue(GameRegistry.RECIPES.isEmpty());
	}
}
