/*
 * Checks the kill XP that comes from a mob's stats and how each difficulty scales it.
 */
package pilot.simplerpg;

import static org.junit.Assert.*;

import org.junit.Test;

public class KillXpTest extends Game
{
	@Test
	public void killingAMobGivesXpFromItsHealthAttackAndArmor() throws Exception
	{
		start();
		run("spawn zombie", "attack 100");
		// (20*0.05 + 3*0.1) * (1 + 2*0.1) on normal
		assertEquals(1.56, rpg().getXP(), 1e-9);
		// A cow has no attack attribute: 10*0.05
		run("spawn cow", "attack 100");
		// 1.56 + 0.5 = 2.06, so XP adds up across kills.
		assertEquals(2.06, rpg().getXP(), 1e-9);
	}

	@Test
	public void difficultyMultipliesTheXp() throws Exception
	{
		start();
		String[] difficulties = {"peaceful", "easy", "hard", "hardcore"};
		double[] multipliers = {0.25, 0.75, 1.25, 1.5};
		for (int i = 0; i < difficulties.length; i++)
		{
			// Stats are reset on each round so every kill is compared alone against 1.56.
			rpg().setStats(1, 0);
			run("difficulty " + difficulties[i], "spawn zombie", "attack 100");
			// For example, on hard the kill gives 1.56 * 1.25 = 1.95.
			assertEquals(difficulties[i], 1.56 * multipliers[i], rpg().getXP(), 1e-9);
		}
	}
}
