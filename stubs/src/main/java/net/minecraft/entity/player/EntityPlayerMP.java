// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.entity.player;

import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer
{
    public final PlayerInteractionManager field_71134_c = new PlayerInteractionManager();
    public final boolean operator;

    public EntityPlayerMP(World world, String name, boolean operator)
    {
        super(world, name);
        this.operator = operator;
    }

    @Override
    public boolean func_70003_b(int level, String command) { return operator; }
}
