// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements ICommandSender
{
    public EntityPlayer(World world, String name)
    {
        super(world, name, 20);
        // Here the eye height stays the same while sneaking, while Minecraft lowers the player's
        // eye height by 0.08.
        eyeHeight = 1.62f;
        registerAttribute(SharedMonsterAttributes.field_111264_e, 1);
    }

    public Entity func_174793_f() { return this; }

    public void func_145747_a(ITextComponent message) { System.out.println("[" + name + "] " + message.func_150260_c()); }

    public boolean func_70003_b(int level, String command) { return false; }
}
