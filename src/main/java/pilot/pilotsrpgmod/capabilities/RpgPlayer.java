/*
 * Default per-player state, starting at level 1 with 0 XP; addXP only accumulates, and level and
 * max health change only when update is called.
 */
package pilot.pilotsrpgmod.capabilities;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;

import pilot.pilotsrpgmod.PilotsRPG;

public class RpgPlayer implements IRpgPlayer{
	private int level = 1;
	private double xp = 0;

	@Override
	public void update(EntityPlayer player) {
		// XP is cumulative and not reduced on level-up, so one call can climb several levels;
		// MaxLevel caps the loop and infinite XP is excluded.
		while(level < PilotsRPG.MaxLevel && ((xp >= getXPReq(level)) && xp != Double.POSITIVE_INFINITY)) {
			++level;
		}
		// Raise max health to the value for the current level if it is below it
		if(player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() < (PilotsRPG.BaseHealth + PilotsRPG.HealthFlat * (level - 1)) * (1.0 + (double) PilotsRPG.HealthRate * (level - 1))) {
			player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((PilotsRPG.BaseHealth + PilotsRPG.HealthFlat * (level - 1)) * (1.0 + (double) PilotsRPG.HealthRate * (level - 1)));
		}
	}
	
	@Override
	public void addXP(double amt) {
		this.xp += amt;
	}

	@Override
	public void setStats(int level, double xp) {
		this.level = level;
		this.xp = xp;
	}

	@Override
	public int getLevel() {
		return this.level;
	}

	@Override
	public double getXP() {
		return this.xp;
	}
	@Override
	public double getXPReq(int level) {
		// When the power overflows to infinity the threshold is infinite, so update stops raising
		// levels.
		if(Math.pow(PilotsRPG.XpExponent, level) == Double.POSITIVE_INFINITY) {
			return Double.POSITIVE_INFINITY;
		}
		double val = 0;
		// Sums BaseXP * XpExponent^i for i below level; with defaults level 2 gives 20 + 21 = 41,
		// and level 0 or less gives 0.
		for(int i = 0; i < level; i++) {
			val += Math.pow(PilotsRPG.XpExponent, i) * PilotsRPG.BaseXP;
		}
		return val;
	}
}
