/*
 * Checks how hits and received damage scale with level, the attack cap and the variation setting.
 * Health values are read through func_110143_aJ. AttackVariation=0 keeps most results exact.
 */
package pilot.simplerpg;

import static org.junit.Assert.*;

import org.junit.Test;

public class DamageTest extends Game
{
	@Test
	public void hitsGrowWithLevelUpToMaxAttack() throws Exception
	{
		start("player:AttackVariation=0");
		run("spawn zombie", "attack 10");
		// 10 * (1 + 1*0.1) * BaseAttack 0.75
		assertEquals(11.75, mob().func_110143_aJ(), 1e-4);
		run("attack 100");
		// The first zombie is finished off before another is spawned, so mob() returns the new
		// one.
		rpg().setStats(11, 0);
		run("spawn zombie", "attack 10");
		// attack floor((1 + 10) * (1 + 0.05)) = 11: 10 * 2.1 * 0.75
		assertEquals(4.25, mob().func_110143_aJ(), 1e-4);
		rpg().setStats(1, 0);
		run("attack 100", "spawn zombie", "attack 1");
		// A hit of 1 or less gains attack*0.1 instead: (1 + 0.1) * 0.75
		assertEquals(20 - 0.825, mob().func_110143_aJ(), 1e-4);

		// A fresh start caps the attack at 2.
		start("player:AttackVariation=0", "player:MaxAttack=2");
		rpg().setStats(11, 0);
		run("spawn zombie", "attack 10");
		// With attack capped at 2, the hit does 10 * (1 + 2*0.1) * 0.75 = 9, so 11 health is left.
		assertEquals(11, mob().func_110143_aJ(), 1e-4);
	}

	@Test
	public void allDamageVariesWithinItsRange() throws Exception
	{
		start("player:BaseAttack=0.5", "player:AttackVariation=1");
		run("spawn zombie");
		for (int i = 0; i < 20; i++)
		{
			// Health is reset on every round so each hurt is measured alone.
			game.player.health = 20;
			run("hurt 4");
			// A hurt of 4 at BaseAttack 0.5 does 2 at the least, and variation 1 keeps it below 6.
			assertTrue(game.player.health <= 20 - 2 && game.player.health > 20 - 6);
		}
	}

	@Test
	public void inDamageBasedXpModeEachHitGivesXpAndKillsNone() throws Exception
	{
		start("player:AttackVariation=0", "experience:DamageBasedXpMode=true");
		run("spawn zombie", "attack 10");
		// 8.25 * 4/30 * (1 + 0.05*20*0.1) * (1 + 0.1*2*0.2) * (1 + 3*0.1*0.4)
		double hit = 8.25 * 4 / 30 * 1.1 * 1.04 * 1.12;
		assertEquals(hit, rpg().getXP(), 1e-6);
		run("attack 100");
		// The kill adds no kill XP in this mode: the total below is just the two hits.
		assertTrue(mob().isDead);
		// The killing hit counts its full 82.5 (100 * 1.1 * 0.75), not the health the zombie had
		// left.
		assertEquals(hit + 82.5 * 4 / 30 * 1.1 * 1.04 * 1.12, rpg().getXP(), 1e-6);
	}
}
