// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.command;

public class CommandException extends Exception
{
    public CommandException(String message, Object... args) { super(message); }
}
