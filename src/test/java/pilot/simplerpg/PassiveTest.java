/*
 * Checks that PASSIVE mode turns half of the damage taken into a mana cost, and that when mana
 * runs short, only the mana left is spent.
 */
package pilot.simplerpg;

import static org.junit.Assert.*;

import org.junit.Test;

public class PassiveTest extends Game
{
	@Test
	public void passiveModeHalvesDamageForMana() throws Exception
	{
		start("player:AttackVariation=0");
		rpg().setMode(SimpleRPG.MagicMode.PASSIVE);
		run("spawn zombie", "hurt 4");
		// 4 * 0.75 = 3, halved for 3 * DamageRate 0.5 * 0.5 mana
		assertEquals(18.5, game.player.func_110143_aJ(), 1e-4);
		assertEquals(9.25, rpg().getMana(), 1e-9);
	}

	@Test
	public void withTooLittleManaTheManaThereIsReducesTheDamage() throws Exception
	{
		start("player:AttackVariation=0");
		rpg().setMode(SimpleRPG.MagicMode.PASSIVE);
		rpg().setMana(0.5);
		run("spawn zombie", "hurt 4");
		// 3 - 0.5 / 0.5
		assertEquals(18, game.player.func_110143_aJ(), 1e-4);
		assertEquals(0, rpg().getMana(), 0);
	}
}
