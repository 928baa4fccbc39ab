/*
 * Prints a player's level, XP progress and derived attack value to the sender's chat, reading them
 * from the IRpgPlayer capability. With no argument it reports on the sender; with one exact name
 * it reports on that online player. In both cases the sender must be a player. The two branches
 * differ only in the header line and indentation, so formatting changes must be made in both.
 */
package pilot.simplerpg.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

import pilot.simplerpg.SimpleRPG;
import pilot.simplerpg.capabilities.IRpgPlayer;
import pilot.simplerpg.capabilities.RpgPlayerProvider;

public class CommandStats implements ICommand
{
	
	private List<String> aliases;
	
	public CommandStats()
    {
        this.aliases = new ArrayList<String>();
        this.aliases.add("simplerpg_stats");
        this.aliases.add("pilotsrpg_stats");
    }

	@Override public int compareTo(ICommand o) { return 0; }

	@Override
	public String func_71517_b() 
	{
		return "simplerpg_stats";
	}

	@Override
	public String func_71518_a(ICommandSender sender) 
	{		
		return "/simplerpg_stats [player]";
	}

	@Override
	public List<String> func_71514_a() 
	{
		return this.aliases;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException 
	{
		// Any other count falls to the exception at the end; the sender check comes only after
		// this count check.
		if (args.length == 0 || args.length == 1)
        {
			// A player sender is required even when another player is named.
			if(sender.func_174793_f() instanceof EntityPlayer)
			{
				if(args.length != 0)
				{
					PlayerList players = server.func_184103_al();
					String[] names = players.func_72369_d();
					EntityPlayerMP p = null;
					
					// The name is matched exactly, case included, against online names; no match
					// leaves p null and throws.
					for(int i = 0; i < names.length; i++) 
					{
						if (args[0].equals(names[i])) 
						{ 
							p = players.func_152612_a(args[0]); 
							break; 
						}
					}
					if(p == null)
					{
						throw new CommandException("Could not find the player '" + args[0] + "'!", new Object[0]);
					}
					
		            IRpgPlayer rpg = p.getCapability(RpgPlayerProvider.RPG_PLAYER_CAP, null);
		            sender.func_145747_a(new TextComponentString("Stats for player '" + args[0] + "':"));
		            sender.func_145747_a(new TextComponentString(String.format("  Level: \u00A7a%d\u00A7r", rpg.getLevel())));
					// XP and the next target are shown only below MaxLevel and while XP is not
					// positive infinity; otherwise MAX LEVEL is printed.
					if(rpg.getLevel() < SimpleRPG.MaxLevel && rpg.getXP() != Double.POSITIVE_INFINITY)
					{
				    	sender.func_145747_a(new TextComponentString(String.format("  XP: \u00A7e%.2f\u00A7r", rpg.getXP())));
						// The target shown is getXPReq(level), while CommandSet uses
						// getXPReq(level-1) as the current level's floor, so the two values
						// bracket the current level.
						sender.func_145747_a(new TextComponentString(String.format("  Next Level: \u00A76%.2f\u00A7r", rpg.getXPReq(rpg.getLevel()))));
					}
					else
					{
						sender.func_145747_a(new TextComponentString("  XP: \u00A76MAX LEVEL\u00A7r"));
					}
		            // Attack is floor(min((1 + AttackFlat*(L-1)) * (1 + AttackRate*(L-1)),
		            // MaxAttack)); at level 1 both factors are 1, so it prints 1.00 unless
		            // MaxAttack is lower. ItemMagicStick uses the same formula to scale spell
		            // damage.
		            sender.func_145747_a(new TextComponentString(String.format("  Attack: \u00A7c%.2f\u00A7r", 
	            			Math.floor(
			            		Math.min(
			            			(1.0f+SimpleRPG.AttackFlat*(rpg.getLevel()-1))*(1.0f+SimpleRPG.AttackRate*(rpg.getLevel()-1)), SimpleRPG.MaxAttack
			            		)
		            	)
	            	)));
				}
				else
				{
					// No name was given, so the report covers the sender, already checked to be a
					// player.
					EntityPlayer p = (EntityPlayer) sender.func_174793_f();
		            IRpgPlayer rpg = p.getCapability(RpgPlayerProvider.RPG_PLAYER_CAP, null);
		            sender.func_145747_a(new TextComponentString(String.format("Level: \u00A7a%d\u00A7r", rpg.getLevel())));
					if(rpg.getLevel() < SimpleRPG.MaxLevel && rpg.getXP() != Double.POSITIVE_INFINITY)
					{
				    	sender.func_145747_a(new TextComponentString(String.format("XP: \u00A7e%.2f\u00A7r", rpg.getXP())));
						sender.func_145747_a(new TextComponentString(String.format("Next Level: \u00A76%.2f\u00A7r", rpg.getXPReq(rpg.getLevel()))));
					}
					else
					{
						sender.func_145747_a(new TextComponentString("XP: \u00A76MAX LEVEL\u00A7r"));
					}
		            sender.func_145747_a(new TextComponentString(String.format("Attack: \u00A7c%.2f\u00A7r", 
	            			Math.floor(
			            		Math.min(
			            			(1.0f+SimpleRPG.AttackFlat*(rpg.getLevel()-1))*(1.0f+SimpleRPG.AttackRate*(rpg.getLevel()-1)), SimpleRPG.MaxAttack
		            			)
		            		)
	            	)));
				}
			}
			else
			{
				throw new CommandException("Sender must be a player!", new Object[0]);
			}
        }
        else
        {
            throw new CommandException("Incorrect number of arguments, got " + args.length + ", expected 0 or 1.", new Object[0]);
        }
	}

	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender) 
	{    
        // Every sender may run this command; the player check happens in the handler instead.
        return true;
	}
	
	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos)
    {
        List<String> tabCompletions = new ArrayList<String>();
        
        // Online names are offered, unfiltered, for the only argument.
        if (args.length == 1) 
        {
        	PlayerList players = server.func_184103_al();
            String[] names = players.func_72369_d();
            for(int i = 0; i < names.length; i++) { tabCompletions.add(names[i]); }
        }
        
        return tabCompletions;
    }

	@Override
	public boolean func_82358_a(String[] args, int index) 
	{
		return index == 0;
	}

}
