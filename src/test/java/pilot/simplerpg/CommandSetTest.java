/*
 * Drives the setlevel, setxp and addxp subcommands through typed lines, as the acting player, for
 * a named player and from the console. It checks that XP is never left below the lowest total the
 * current level needs, that wrong input changes nothing, and what tab completion offers.
 */
package pilot.simplerpg;

import static org.junit.Assert.*;

import org.junit.Test;

public class CommandSetTest extends Game
{
	@Test
	public void setsLevelAndXpNeverBelowTheLevelsFloor() throws Exception
	{
		start();
		run("/simplerpg setlevel 5");
		assertEquals(5, rpg().getLevel());
		// 86.2025 is the total that level 5 needs: 20 + 21 + 22.05 + 23.1525, each step 1.05 times
		// the one before.
		assertEquals(86.2025, rpg().getXP(), 1e-9);
		// (20 + 2*4) * (1 + 0.0075*4)
		assertEquals(28.84, game.player.func_110138_aP(), 1e-4);
		// The pilotsrpg name reaches the same command.
		run("/pilotsrpg setxp 100");
		assertEquals(100, rpg().getXP(), 0);
		// Setting XP to 10, below the level-5 floor, leaves XP at 86.2025.
		run("/simplerpg setxp 10");
		assertEquals(86.2025, rpg().getXP(), 1e-9);
		run("/simplerpg addxp 5.5");
		assertEquals(91.7025, rpg().getXP(), 1e-9);
		// Subtracting 50 from 91.7025 would give 41.7025, so XP is held at the floor of 86.2025.
		run("/simplerpg addxp -50");
		assertEquals(86.2025, rpg().getXP(), 1e-9);

		// Bob joins and Player becomes the actor again, so the trailing name makes the command act
		// on Bob.
		run("player Bob", "player Player", "/simplerpg setlevel 3 Bob", "/simplerpg addxp 2 Bob");
		assertEquals(3, rpg(game.server.func_184103_al().func_152612_a("Bob")).getLevel());
		// Bob's level-3 floor is 41 (20 + 21), plus the 2 that was added.
		assertEquals(43, rpg(game.server.func_184103_al().func_152612_a("Bob")).getXP(), 1e-9);
		// A console sender can also name its target.
		run("console /simplerpg setxp 50 Bob");
		assertEquals(50, rpg(game.server.func_184103_al().func_152612_a("Bob")).getXP(), 1e-9);
	}

	@Test
	public void answersMistakesAndChangesNothing() throws Exception
	{
		start();
		assertEquals("[Player] Usage: /simplerpg <setlevel/setxp/addxp> <value> [player]\n", run("/simplerpg levelup 5"));
		assertEquals("[Player] Usage: /simplerpg <setlevel/setxp/addxp> <value> [player]\n", run("/simplerpg levelup 5 Player"));
		assertEquals("[Player] Incorrect number of arguments, got 1, expected 2 or 3.\n", run("/simplerpg setlevel"));
		assertEquals("[Player] Could not find the player 'Nobody'!\n", run("/simplerpg setlevel 5 Nobody"));
		// Each line carries a bad value: a word, level 0, negative XP or a non-number.
		for (String line : new String[] {"/simplerpg setlevel five", "/simplerpg setlevel 0", "/simplerpg setxp -1", "/simplerpg addxp x"})
		{
			String answer = run(line);
			assertTrue(answer, answer.contains("no number") || answer.contains("too small"));
		}
		run("player Bob", "/simplerpg setlevel 5 Bob");
		assertEquals(1, rpg().getLevel());
		// Player's level and XP show that none of the lines above changed anything.
		assertEquals(0, rpg(game.server.func_184103_al().func_152612_a("Player")).getXP(), 0);
		assertEquals(1, rpg(game.server.func_184103_al().func_152612_a("Player")).getLevel());
	}

	@Test
	public void completesSubcommandsThenNames() throws Exception
	{
		start();
		// The first argument completes to the subcommands, the value gets no suggestions, and the
		// third argument completes to player names.
		assertEquals("Tab: [setlevel, setxp, addxp]\n", run("tab /simplerpg "));
		assertEquals("Tab: []\n", run("tab /simplerpg setlevel "));
		assertEquals("Tab: [Player]\n", run("tab /simplerpg setlevel 5 "));
	}
}
