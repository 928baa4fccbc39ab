/*
 * Checks the stats command's output for the acting player, for a named player, and at the level
 * cap, plus its errors and name completion.
 */
package pilot.simplerpg;

import static org.junit.Assert.*;

import org.junit.Test;

public class CommandStatsTest extends Game
{
	@Test
	public void showsLevelXpNextLevelAndAttack() throws Exception
	{
		start();
		rpg().setStats(11, 260);
		// Next Level is the total that level 12 needs: 20 * (1.05^11 - 1) / 0.05 ≈ 284.14.
		assertEquals("[Player] Level: 11\n[Player] XP: 260.00\n[Player] Next Level: 284.14\n[Player] Attack: 11.00\n", run("/simplerpg_stats"));
		run("player Bob");
		rpg().setStats(999, 1e6);
		// When a name is given, a header line comes first and each stat line is indented.
		assertEquals("[Bob] Stats for player 'Player':\n[Bob]   Level: 11\n[Bob]   XP: 260.00\n[Bob]   Next Level: 284.14\n[Bob]   Attack: 11.00\n",
				run("/pilotsrpg_stats Player"));
		// At level 999 the XP line reads MAX LEVEL, and the Next Level line is left out.
		assertEquals("[Bob] Level: 999\n[Bob] XP: MAX LEVEL\n[Bob] Attack: 5984.00\n", run("/simplerpg_stats"));
	}

	@Test
	public void answersMistakesAndCompletesNames() throws Exception
	{
		start();
		run("player Bob");
		// Even when a name is given, a console sender is refused.
		assertEquals("[Server] Sender must be a player!\n", run("console /simplerpg_stats Bob"));
		assertEquals("[Bob] Could not find the player 'Nobody'!\n", run("/simplerpg_stats Nobody"));
		assertEquals("[Bob] Incorrect number of arguments, got 2, expected 0 or 1.\n", run("/simplerpg_stats Bob Player"));
		assertEquals("Tab: [Player, Bob]\n", run("tab /simplerpg_stats "));
	}
}
