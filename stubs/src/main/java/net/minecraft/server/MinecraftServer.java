// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.Entity;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

/** The server, which is also the console's command sender. */
public class MinecraftServer implements ICommandSender, IThreadListener
{
    public final World world = new World(this, false);
    private final PlayerList players = new PlayerList();
    private final Map<String, ICommand> commands = new LinkedHashMap<String, ICommand>();

    public PlayerList func_184103_al() { return players; }

    public void func_152344_a(Runnable task) { task.run(); }

    public Entity func_174793_f() { return null; }

    public void func_145747_a(ITextComponent message) { System.out.println("[Server] " + message.func_150260_c()); }

    public boolean func_70003_b(int level, String command) { return true; }

    public void registerCommand(ICommand command)
    {
        commands.put(command.func_71517_b(), command);
        // Here an alias overwrites any entry, even another command's name, while Minecraft keeps a
        // name already taken as a primary name.
        for (String alias : command.func_71514_a())
            commands.put(alias, command);
    }

    /** Runs a typed command line, such as "/simplerpg setlevel 5", and tells the sender what went wrong. */
    public void executeCommand(ICommandSender sender, String line)
    {
        String[] words = line.trim().replaceFirst("^/", "").split(" +");
        ICommand command = commands.get(words[0]);
        try
        {
            if (command == null)
                throw new CommandException("Unknown command /" + words[0]);
            if (!command.func_184882_a(this, sender))
                throw new CommandException("You may not use /" + words[0]);
            command.func_184881_a(this, sender, Arrays.copyOfRange(words, 1, words.length));
        }
        catch (WrongUsageException e)
        {
            sender.func_145747_a(new TextComponentString("Usage: " + e.getMessage()));
        }
        catch (CommandException e)
        {
            sender.func_145747_a(new TextComponentString(e.getMessage()));
        }
        catch (RuntimeException e)
        {
            sender.func_145747_a(new TextComponentString("The command failed: " + e));
        }
    }

    /** What the tab key offers for a partly typed command line; the last word may be empty. */
    public List<String> tabComplete(ICommandSender sender, String line)
    {
        String[] words = line.replaceFirst("^/", "").split(" ", -1);
        List<String> options = new ArrayList<String>();
        // Here argument completion skips the permission check that the first word gets, while
        // Minecraft checks it for both.
        if (words.length == 1)
        {
            for (String name : commands.keySet())
                if (name.startsWith(words[0]) && commands.get(name).func_184882_a(this, sender))
                    options.add("/" + name);
        }
        else if (commands.containsKey(words[0]))
            options.addAll(commands.get(words[0]).func_184883_a(this, sender, Arrays.copyOfRange(words, 1, words.length), null));
        return options;
    }
}
