/*
 * Handles a command that sets or changes a player's RPG level or XP, which are stored in the
 * IRpgPlayer capability. func_184881_a takes a subcommand and a value, plus an optional exact
 * player name. Without the name it acts on the sender, who must then be a player. Both branches
 * repeat the same three subcommands, so a change to one must be copied into the other. Tab
 * completion offers the subcommands for the first argument and online names for the third.
 */
package pilot.simplerpg.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.math.BlockPos;

import pilot.simplerpg.SimpleRPG;
import pilot.simplerpg.capabilities.IRpgPlayer;
import pilot.simplerpg.capabilities.RpgPlayerProvider;

public class CommandSet implements ICommand
{
	private List<String> aliases;
	
	public CommandSet()
    {
        // Both strings are returned by func_71514_a; the first repeats the name from func_71517_b.
        this.aliases = new ArrayList<String>();
        this.aliases.add("simplerpg");
        this.aliases.add("pilotsrpg");
    }

	/**
	 * Returns 0 for every other command, so any comparison treats all commands as equal.
	 */
	@Override public int compareTo(ICommand o) { return 0; }

	@Override
	public String func_71517_b() 
	{
		return "simplerpg";
	}

	@Override
	public String func_71518_a(ICommandSender sender) 
	{		
		return "/simplerpg <setlevel/setxp/addxp> <value> [player]";
	}

	@Override
	public List<String> func_71514_a() 
	{
		return this.aliases;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException 
	{
		// Two arguments target the sender and three target a named player; any other count falls
		// through to the exception at the end.
		if (args.length == 2 || args.length == 3)
        {
			if(args.length != 2)
			{
				PlayerList players = server.func_184103_al();
				String[] names = players.func_72369_d();
				EntityPlayerMP p = null;
				
				// A name must match exactly, case included, before the player is fetched; if no
				// name matches, p stays null and the command fails.
				for(int i = 0; i < names.length; i++) 
				{
					if (args[2].equals(names[i])) 
					{ 
						p = players.func_152612_a(args[2]); 
						break; 
					}
				}
				if(p == null)
				{
					throw new CommandException("Could not find the player '" + args[2] + "'!", new Object[0]);
				}
				
	            IRpgPlayer rpg = p.getCapability(RpgPlayerProvider.RPG_PLAYER_CAP, null);
	            
	            if (args[0].equals("setlevel"))
	            {
	            	int val = CommandBase.func_180528_a(args[1], 1);
	            	// XP is set to getXPReq(val-1), the floor that setxp and addxp also use, so
	            	// the player starts at the bottom of the new level.
	            	rpg.setStats(val, rpg.getXPReq(val-1));
	            	// Health comes from (BaseHealth + HealthFlat*(val-1)) * (1 +
	            	// HealthRate*(val-1)): level 1 gives exactly BaseHealth, and level 3 gives
	            	// (BaseHealth + 2*HealthFlat) * (1 + 2*HealthRate).
	            	p.func_110148_a(SharedMonsterAttributes.field_111267_a)
	            	.func_111128_a((SimpleRPG.BaseHealth+SimpleRPG.HealthFlat*(val-1))*(1.0+(double)SimpleRPG.HealthRate*(val-1)));
	            }
	            else if (args[0].equals("setxp"))
	            {
	            	double val = CommandBase.func_180526_a(args[1], 0);
	            	// The level is kept and XP cannot drop below the current level's floor: with a
	            	// floor of 100, setxp 40 stores 100.
	            	rpg.setStats(rpg.getLevel(), Math.max(val, rpg.getXPReq(rpg.getLevel()-1)));
	            }
	            else if (args[0].equals("addxp"))
	            {
	            	double val = CommandBase.func_175765_c(args[1]);
	            	rpg.addXP(val);
	            	// addxp may take a negative value, and XP that falls under the floor is reset
	            	// to it: with floor 100 and XP 130, addxp -50 gives 80 and then 100. The check
	            	// reads getLevel after addXP, so it sees any level change that addXP makes.
	            	if(rpg.getXP() < rpg.getXPReq(rpg.getLevel()-1))
	            	{
	            		rpg.setStats(rpg.getLevel(), rpg.getXPReq(rpg.getLevel()-1));
	            	}
	            }
	            else throw new WrongUsageException(this.func_71518_a(sender), new Object[0]);
			}
			else
			{
				// Without a third argument the sender must be a player.
				if(!(sender.func_174793_f() instanceof EntityPlayer))
					throw new WrongUsageException(this.func_71518_a(sender), new Object[0]);
				EntityPlayer p = (EntityPlayer) sender.func_174793_f();
	            IRpgPlayer rpg = p.getCapability(RpgPlayerProvider.RPG_PLAYER_CAP, null);
	            if (args[0].equals("setlevel"))
	            {
	            	int val = CommandBase.func_180528_a(args[1], 1);
	            	rpg.setStats(val, rpg.getXPReq(val-1));
	            	p.func_110148_a(SharedMonsterAttributes.field_111267_a)
	            	.func_111128_a((SimpleRPG.BaseHealth+SimpleRPG.HealthFlat*(val-1))*(1.0+(double)SimpleRPG.HealthRate*(val-1)));
	            }
	            else if (args[0].equals("setxp"))
	            {
	            	double val = CommandBase.func_180526_a(args[1], 0);
	            	rpg.setStats(rpg.getLevel(), Math.max(val, rpg.getXPReq(rpg.getLevel()-1)));
	            }
	            else if (args[0].equals("addxp"))
	            {
	            	double val = CommandBase.func_175765_c(args[1]);
	            	rpg.addXP(val);
	            	if(rpg.getXP() < rpg.getXPReq(rpg.getLevel()-1))
	            	{
	            		rpg.setStats(rpg.getLevel(), rpg.getXPReq(rpg.getLevel()-1));
	            	}
	            }
	            else throw new WrongUsageException(this.func_71518_a(sender), new Object[0]);
			}
        }
        else
        {
            throw new CommandException("Incorrect number of arguments, got " + args.length + ", expected 2 or 3.", new Object[0]);
        }
	}

	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender) 
	{    
        // Unlike the stats command, which allows every sender, this defers to the sender with the
        // number 2 and this command's name.
        return sender.func_70003_b(2, this.func_71517_b());
	}
	
	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos)
    {
        List<String> tabCompletions = new ArrayList<String>();
        
        // Suggestions are not filtered by what has been typed, and the value argument at index 1
        // gets none.
        if (args.length == 3) 
        {
        	PlayerList players = server.func_184103_al();
            String[] names = players.func_72369_d();
            for(int i = 0; i < names.length; i++) { tabCompletions.add(names[i]); }
        }
        else if (args.length == 1)
        {
        	tabCompletions.add("setlevel");
        	tabCompletions.add("setxp");
        	tabCompletions.add("addxp");
        }
        
        return tabCompletions;
    }

	@Override
	public boolean func_82358_a(String[] args, int index) 
	{
		// Index 2 is the optional player name, read as args[2] in the handler.
		return index == 2;
	}

}
