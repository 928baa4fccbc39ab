// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

/**
 * Only stores and prints items and recipes, unlike Forge, which registers them with the game;
 * recipe keys must be ItemStacks, not Items or Blocks as Forge allows.
 */
public class GameRegistry
{
    public static final Map<ResourceLocation, Item> ITEMS = new LinkedHashMap<ResourceLocation, Item>();
    public static final List<ShapedRecipe> RECIPES = new ArrayList<ShapedRecipe>();

    public static class ShapedRecipe
    {
        public final ItemStack output;
        public final List<String> rows = new ArrayList<String>();
        public final Map<Character, ItemStack> keys = new LinkedHashMap<Character, ItemStack>();

        ShapedRecipe(ItemStack output) { this.output = output; }
    }

    public static <T extends Item> T register(T item)
    {
        ITEMS.put(item.getRegistryName(), item);
        System.out.println("Item " + item.getRegistryName() + " registered: " + I18n.func_74838_a(item.func_77658_a() + ".name")
                + ", tab " + item.tab + ", stacks to " + item.getItemStackLimit());
        return item;
    }

    /** The rows of the pattern, then each key character with its ItemStack. */
    public static void addShapedRecipe(ItemStack output, Object... params)
    {
        ShapedRecipe recipe = new ShapedRecipe(output);
        int i = 0;
        while (params[i] instanceof String)
            recipe.rows.add((String) params[i++]);
        for (; i < params.length; i += 2)
            recipe.keys.put((Character) params[i], (ItemStack) params[i + 1]);
        RECIPES.add(recipe);
        System.out.println("Recipe " + String.join("/", recipe.rows) + " " + recipe.keys + " makes " + output);
    }
}
