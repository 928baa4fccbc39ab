// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules
{
    private final Map<String, String> rules = new HashMap<String, String>();

    public void set(String rule, String value) { rules.put(rule, value); }

    public boolean func_82766_b(String rule) { return Boolean.parseBoolean(rules.get(rule)); }
}
