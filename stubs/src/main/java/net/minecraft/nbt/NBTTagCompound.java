// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
    private final Map<String, Object> tags = new HashMap<String, Object>();

    public void func_74768_a(String key, int value) { tags.put(key, value); }

    public void func_74780_a(String key, double value) { tags.put(key, value); }

    public int func_74762_e(String key) { return tags.get(key) instanceof Number ? ((Number) tags.get(key)).intValue() : 0; }

    public double func_74769_h(String key) { return tags.get(key) instanceof Number ? ((Number) tags.get(key)).doubleValue() : 0; }

    public void setTag(String key, NBTBase tag) { tags.put(key, tag); }

    /**
     * Numbers stored by the int or double setters give null here, unlike Minecraft.
     */
    public NBTBase getTag(String key) { return tags.get(key) instanceof NBTBase ? (NBTBase) tags.get(key) : null; }
}
