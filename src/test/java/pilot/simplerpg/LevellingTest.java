/*
 * Checks that XP raises the level on a tick, that max level holds, that mana regenerates, and that
 * level, XP, mana and mode reach the client.
 */
package pilot.simplerpg;

import static org.junit.Assert.*;

import org.junit.Test;

public class LevellingTest extends Game
{
	@Test
	public void cumulativeXpRaisesSeveralLevelsWithHealthAndManaAndSyncsThem() throws Exception
	{
		start();
		// Levels 2 to 9 need 20, 41, 63.05, ..., 190.98 in all; level 10 needs 220.53.
		rpg().addXP(200);
		// addXP alone does not level up: the level is worked out on the tick.
		run("tick");
		assertEquals(9, rpg().getLevel());
		// (20 + 2*8) * (1 + 0.0075*8)
		assertEquals(38.16, game.player.func_110138_aP(), 1e-4);
		assertEquals(11, rpg().getMaxMana(), 0);
		// The client copy matching after one tick shows that the tick sent a sync.
		assertEquals(9, clientRpg().getLevel());
		assertEquals(200, clientRpg().getXP(), 0);
		assertEquals(11, clientRpg().getMaxMana(), 0);
	}

	@Test
	public void levelStopsAtMaxLevel() throws Exception
	{
		start("player:MaxLevel=3");
		rpg().addXP(1e6);
		run("tick");
		assertEquals(3, rpg().getLevel());
		// Even infinite XP still leaves the level at 3.
		rpg().addXP(Double.POSITIVE_INFINITY);
		assertEquals(Double.POSITIVE_INFINITY, rpg().getXPReq(20000), 0);
		run("tick");
		assertEquals(3, rpg().getLevel());
	}

	@Test
	public void manaRegeneratesFasterWhenFuller() throws Exception
	{
		start();
		rpg().setMana(5);
		run("tick");
		// 10 * 0.0025 * (5/10)^2
		assertEquals(5.00625, rpg().getMana(), 1e-9);
		rpg().setMana(1);
		// (1/10)^2 = 0.01 is raised to 0.1, so the gain is 10 * 0.0025 * 0.1 = 0.0025.
		run("tick");
		// The rate never drops below 0.1.
		assertEquals(1.0025, rpg().getMana(), 1e-9);
		assertEquals(1.0025, clientRpg().getMana(), 1e-9);
	}

	@Test
	public void everyModeReachesTheClient() throws Exception
	{
		start();
		for (SimpleRPG.MagicMode mode : SimpleRPG.MagicMode.values())
		{
			// Each mode is set on the server only, so the client's copy can match only through the
			// sync.
			rpg().setMode(mode);
			run("tick");
			assertEquals(mode, clientRpg().getMode());
		}
	}
}
