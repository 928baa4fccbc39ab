// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerList
{
    public final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();

    public String[] func_72369_d()
    {
        String[] names = new String[players.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = players.get(i).name;
        return names;
    }

    public EntityPlayerMP func_152612_a(String name)
    {
        for (EntityPlayerMP player : players)
            if (player.name.equalsIgnoreCase(name))
                return player;
        return null;
    }
}
