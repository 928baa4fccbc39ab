/*
 * Runs each death mode from a fresh start at level 5 with 100 XP and checks the level and XP that
 * the respawned player keeps. A respawn that is not a death copies both.
 */
package pilot.simplerpg;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;

public class DeathTest extends Game
{
	@Test
	public void deathModeDecidesWhatADeathKeeps() throws Exception
	{
		// The five arrays are read side by side by index: mode, keepInventory rule, expected level
		// and expected XP.
		String[] modes = {"KEEP", "LOOSE", "0.5", "KEEPINVENTORY", "KEEPINVENTORY"};
		String[] keepInventory = {"false", "false", "false", "false", "true"};
		int[] levels = {5, 1, 5, 1, 5};
		// At level 5 the floor is 86.2025: half of the 13.7975 gained above it is lost.
		double[] xp = {100, 0, 93.10125, 0, 100};
		for (int i = 0; i < modes.length; i++)
		{
			start("experience:DeathMode=" + modes[i]);
			rpg().setStats(5, 100);
			EntityPlayerMP old = game.player;
			run("keepInventory " + keepInventory[i], "die");
			// Dying must replace the player entity, so the stats read afterwards belong to the new
			// one.
			assertNotSame(old, game.player);
			assertEquals(modes[i], levels[i], rpg().getLevel());
			assertEquals(modes[i], xp[i], rpg().getXP(), 1e-9);
		}
	}

	@Test
	public void aRespawnThatIsNoDeathCopiesLevelAndXp() throws Exception
	{
		// LOOSE would reset the stats on a death, so keeping them here shows that a plain respawn
		// takes the copy path.
		start("experience:DeathMode=LOOSE");
		rpg().setStats(5, 100);
		run("respawn");
		assertEquals(5, rpg().getLevel());
		assertEquals(100, rpg().getXP(), 0);
	}
}
