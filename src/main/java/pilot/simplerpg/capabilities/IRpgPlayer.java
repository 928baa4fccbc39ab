/*
 * Contract for a player's RPG state kept as a capability: level and XP, current and maximum mana,
 * the chosen MagicMode, a per-player update, and getXPReq for the XP a given level needs.
 */
package pilot.simplerpg.capabilities;

import net.minecraft.entity.player.EntityPlayer;

import pilot.simplerpg.SimpleRPG;

public interface IRpgPlayer
{	
	public void update(EntityPlayer player);
	public void addXP(double amount);
	public void setStats(int level, double xp);
	public void setMana(double amount);
	public void addMana(double amount);
	public void setMaxMana(double amount);
	public int getLevel();
	public double getXP();
	public double getMana();
	public double getMaxMana();
	public double getXPReq(int level);
	public SimpleRPG.MagicMode getMode();
	public void setMode(SimpleRPG.MagicMode mode);
}
