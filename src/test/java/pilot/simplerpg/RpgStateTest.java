/*
 * Checks the start state of every player on both sides, that mobs carry no RPG state, and that a
 * player's stats come back after rejoining.
 */
package pilot.simplerpg;

import static org.junit.Assert.*;

import org.junit.Test;

import pilot.simplerpg.capabilities.IRpgPlayer;
import pilot.simplerpg.capabilities.RpgPlayerProvider;

public class RpgStateTest extends Game
{
	@Test
	public void everyPlayerStartsAtLevelOneAndOtherEntitiesHaveNoState() throws Exception
	{
		start("magic:ManaBase=12");
		run("player Bob", "spawn cow");
		// The client copy must start with the same values as the server.
		for (IRpgPlayer rpg : new IRpgPlayer[] {rpg(), clientRpg()})
		{
			assertEquals(1, rpg.getLevel());
			assertEquals(0, rpg.getXP(), 0);
			// ManaBase=12 sets the starting mana.
			assertEquals(12, rpg.getMana(), 0);
			assertEquals(SimpleRPG.MagicMode.FIRE, rpg.getMode());
		}
		// A cow has no RPG capability, so rpg() would give null for it.
		assertFalse(mob().hasCapability(RpgPlayerProvider.RPG_PLAYER_CAP, null));
	}

	@Test
	public void stateIsSavedWithThePlayerAndLoadedBack() throws Exception
	{
		start();
		rpg().setStats(4, 70);
		rpg().setMana(6);
		// Rejoining saves the player and loads it back.
		run("rejoin");
		assertEquals(4, rpg().getLevel());
		assertEquals(70, rpg().getXP(), 0);
		assertEquals(6, rpg().getMana(), 0);
		// The client hears of it when the player joins, before any tick.
		assertEquals(4, clientRpg().getLevel());
	}
}
