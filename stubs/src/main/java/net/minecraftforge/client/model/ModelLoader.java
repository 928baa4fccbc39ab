// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader
{
    public static final Map<Item, ModelResourceLocation> MODELS = new HashMap<Item, ModelResourceLocation>();

    /** Records the item's model and says where its json is missing from the mod's resources. */
    public static void setCustomModelResourceLocation(Item item, int meta, ModelResourceLocation model)
    {
        MODELS.put(item, model);
        String json = "assets/" + model.getResourceDomain() + "/models/item/" + model.getResourcePath() + ".json";
        boolean found = Thread.currentThread().getContextClassLoader().getResource(json) != null;
        System.out.println("Model " + model + " for " + item.getRegistryName() + (found ? " registered" : " is missing: no " + json));
    }
}
