// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.text.ITextComponent;

public interface ICommandSender
{
    Entity func_174793_f();

    void func_145747_a(ITextComponent message);

    boolean func_70003_b(int level, String command);
}
