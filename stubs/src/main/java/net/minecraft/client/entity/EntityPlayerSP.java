// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** The client's own copy of its player. */
public class EntityPlayerSP extends EntityPlayer
{
    public EntityPlayerSP(World world, String name) { super(world, name); }
}
