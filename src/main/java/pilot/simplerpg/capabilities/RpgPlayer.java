/*
 * Default per-player RPG state behind the capability. XP is a running total, not progress within a
 * level. update raises the level while that total meets getXPReq for the current level. It then
 * lifts the player's max-health attribute and the mana cap to that level's values, never lowering
 * them, and regenerates a little mana on each call. The mana setters clamp only to the current
 * cap, so setMaxMana must come before setMana for a larger saved value to survive.
 */
package pilot.simplerpg.capabilities;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;

import pilot.simplerpg.SimpleRPG;

public class RpgPlayer implements IRpgPlayer
{
	private int level = 1;
	private double xp = 0;
	
	private double mana;
	private double maxMana;
	
	private SimpleRPG.MagicMode mode;
	
	public RpgPlayer()
	{
		mana = maxMana = SimpleRPG.MagicBase;
		mode = SimpleRPG.MagicMode.FIRE;
	}
	
	@Override
	public void update(EntityPlayer player)
	{
		// The infinity check stops the loop when XP is infinite; otherwise infinite XP would pass
		// even infinite thresholds until MaxLevel.
		while (level < SimpleRPG.MaxLevel && xp >= this.getXPReq(level) && xp != Double.POSITIVE_INFINITY)
		{
			level++;
		}
		
		if (player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() < 
				(SimpleRPG.BaseHealth + SimpleRPG.HealthFlat * (level - 1)) * (1.0 + (double) SimpleRPG.HealthRate * (level - 1)))
		{
			player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(
					(SimpleRPG.BaseHealth + SimpleRPG.HealthFlat * (level - 1)) * (1.0 + (double) SimpleRPG.HealthRate * (level - 1)));
		}
		
		if (maxMana < Math.floor(SimpleRPG.MagicBase + SimpleRPG.MagicFlat * (level - 1)))
		{
			maxMana = Math.floor(SimpleRPG.MagicBase + SimpleRPG.MagicFlat * (level - 1));
		}
		
		if (mana < maxMana)
		{
			// Regeneration scales with the square of the fill ratio, floored at 0.1. With a cap of
			// 10 and 5 mana, each call adds 10 * 0.0025 * 0.25 = 0.00625, while near-empty mana
			// gets 0.0025.
			double rate = Math.max(mana / maxMana * (mana / maxMana), 0.1);
			
			mana = Math.min(mana + maxMana * 0.0025 * rate, maxMana);
		}
	}

	@Override
	public void addXP(double amount)
	{
		xp += amount;
	}

	@Override
	public void setStats(int level, double xp)
	{
		this.level = level;
		this.xp = xp;
	}
	
	@Override
	public int getLevel()
	{
		return level;
	}

	@Override
	public double getXP()
	{
		return xp;
	}
	
	@Override
	public double getXPReq(int level)
	{
		// Once XpExponent^level overflows, the threshold is infinite and the summing loop is
		// skipped.
		if (Math.pow(SimpleRPG.XpExponent, level) == Double.POSITIVE_INFINITY)
		{
			return Double.POSITIVE_INFINITY;
		}
		
		double val = 0d;
		
		for (int i = 0; i < level; i++)
		{
			val += Math.pow(SimpleRPG.XpExponent, i) * SimpleRPG.BaseXP;
		}
		
		return val;
	}

	@Override
	public void setMana(double amount)
	{
		mana = amount;
		
		if (mana > maxMana)
		{
			mana = maxMana;
		}
	}

	@Override
	public void addMana(double amount)
	{
		mana += amount;
		
		if (mana > maxMana)
		{
			mana = maxMana;
		}
	}

	@Override
	public double getMana()
	{
		return mana;
	}
	
	@Override
	public double getMaxMana()
	{
		return maxMana;
	}

	@Override
	public void setMaxMana(double amount)
	{
		maxMana = amount;
	}

	@Override
	public SimpleRPG.MagicMode getMode()
	{
		return mode;
	}
	
	@Override
	public void setMode(SimpleRPG.MagicMode mode)
	{
		this.mode = mode;
	}
	
}
