/*
 * Contract for per-player level and experience state: accumulating XP, recomputing level against a
 * player, direct assignment and the XP threshold per level.
 */
package pilot.pilotsrpgmod.capabilities;

import net.minecraft.entity.player.EntityPlayer;

public interface IRpgPlayer {
	public void update(EntityPlayer player);
	public void addXP(double amount);
	public void setStats(int level, double xp);
	
	public int getLevel();
	public double getXP();
	public double getXPReq(int level);
}
