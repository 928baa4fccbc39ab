// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityLightningBolt extends Entity
{
    public EntityLightningBolt(World world, double x, double y, double z, boolean effectOnly)
    {
        super(world, "Lightning bolt");
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }
}
