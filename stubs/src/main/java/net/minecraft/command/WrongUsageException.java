// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.command;

/** Its message is the command's usage. */
public class WrongUsageException extends CommandException
{
    public WrongUsageException(String usage, Object... args) { super(usage); }
}
