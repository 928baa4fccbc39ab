/*
 * Checks each magic stick mode: cycling the modes, what each spell hurts and how much, its effects
 * and its mana cost. It also checks that a kill drops loot, and that spells fail for lack of mana,
 * for no block looked at, or with magic off.
 */
package pilot.simplerpg;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;

import pilot.simplerpg.SimpleRPG.MagicMode;
import pilot.simplerpg.item.ModItem;

public class MagicStickTest extends Game
{
	@Test
	public void sneakingUseCyclesTheModes() throws Exception
	{
		start();
		// The cycle starts at FIRE and comes back to it after five sneaking uses.
		for (MagicMode mode : new MagicMode[] {MagicMode.LIGHTNING, MagicMode.WIND, MagicMode.VOID, MagicMode.PASSIVE, MagicMode.FIRE})
		{
			run("use sneak");
			assertEquals(mode, rpg().getMode());
		}
		// Switching modes costs no mana.
		assertEquals(10, rpg().getMana(), 0);
	}

	@Test
	public void fireHurtsAndBurnsLivingThingsNearTheBlockLookedAt() throws Exception
	{
		start("player:AttackVariation=0");
		run("spawn zombie", "spawn cow");
		// The cow was spawned last, so mob() gives it. Moving it to z = 20 takes it out of range.
		EntityLivingBase far = mob();
		far.field_70161_v = 20;
		run("use");
		// 4 * (1 + 1*0.1) * 0.75; the caster stands within 5 too.
		assertEquals(16.7, nearest().func_110143_aJ(), 1e-4);
		// Fire also sets 5 seconds of burning.
		assertEquals(5, nearest().fireSeconds);
		// The caster takes the same 3.3 damage as the zombie.
		assertEquals(16.7, game.player.func_110143_aJ(), 1e-4);
		// The cow keeps its full 10 health.
		assertEquals(10, far.func_110143_aJ(), 0);
		// Fire cost 3 of the 10 mana.
		assertEquals(7, rpg().getMana(), 1e-9);
	}

	@Test
	public void lightningStrikesOneBlockAboveIt() throws Exception
	{
		start();
		rpg().setMode(MagicMode.LIGHTNING);
		run("use");
		Entity bolt = game.server.world.field_72996_f.get(game.server.world.field_72996_f.size() - 1);
		assertTrue(bolt instanceof EntityLightningBolt);
		// The player at (0.5, 64, 0.5) looks 30 degrees down at the block (0, 63, 3).
		assertEquals(0, bolt.field_70165_t, 0);
		// The bolt's y is 64, one above the block at y 63.
		assertEquals(64, bolt.field_70163_u, 0);
		assertEquals(3, bolt.field_70161_v, 0);
		// Lightning cost 4.
		assertEquals(6, rpg().getMana(), 1e-9);
	}

	@Test
	public void voidHurtsBlindsAndSlowsWithin3() throws Exception
	{
		start("player:AttackVariation=0");
		rpg().setMode(MagicMode.VOID);
		run("spawn zombie", "use");
		// 5 * 1.1 * 0.75
		assertEquals(15.875, mob().func_110143_aJ(), 1e-4);
		assertEquals("[blindness for 600 ticks, amplifier 0, slowness for 300 ticks, amplifier 1]", mob().effects.toString());
		// Void cost 5.
		assertEquals(5, rpg().getMana(), 1e-9);
	}

	@Test
	public void windHurtsAndLiftsAllWithin8ButTheCaster() throws Exception
	{
		start("player:AttackVariation=0");
		rpg().setMode(MagicMode.WIND);
		run("spawn zombie", "use");
		// 2 * 1.1 * 0.75 = 1.65 damage.
		assertEquals(20 - 1.65, mob().func_110143_aJ(), 1e-4);
		assertEquals(1.2, mob().motionY, 0);
		// The caster takes no damage and is not lifted.
		assertEquals(20, game.player.func_110143_aJ(), 0);
		assertEquals(0, game.player.motionY, 0);
		// Wind cost 4.
		assertEquals(6, rpg().getMana(), 1e-9);
	}

	@Test
	public void aSpellThatKillsLetsTheDropFall() throws Exception
	{
		for (MagicMode mode : new MagicMode[] {MagicMode.FIRE, MagicMode.VOID, MagicMode.WIND})
		{
			start();
			rpg().setMode(mode);
			run("spawn cow");
			EntityLivingBase cow = mob();
			// Health 1 makes any hit from a spell a kill.
			cow.health = 1;
			run("use");
			assertTrue(mode.toString(), cow.isDead);
			// The list holds the player at index 0 and the cow at index 1, so the dropped item is
			// at index 2.
			assertEquals("Raw beef", game.server.world.field_72996_f.get(2).name);
		}
	}

	@Test
	public void aSpellFailsForTooLittleManaOrNoBlockLookedAt() throws Exception
	{
		start();
		run("spawn zombie");
		// Two mana is below fire's cost of 3, so the cast fails and takes nothing.
		rpg().setMana(2);
		assertTrue(run("use").contains("Player uses Magic Stick: FAIL"));
		assertEquals(2, rpg().getMana(), 1e-9);

		rpg().setMana(10);
		// With field_70125_A at -30 instead of the 30 degrees down used elsewhere, no block is
		// found.
		game.player.field_70125_A = -30;
		ItemStack stack = new ItemStack(ModItem.magicstick, 1);
		// The item method is called directly so its FAIL result type can be read.
		assertEquals(EnumActionResult.FAIL, ModItem.magicstick.func_77659_a(stack, game.server.world, game.player, EnumHand.MAIN_HAND).getType());
		assertEquals(20, mob().func_110143_aJ(), 0);
	}

	@Test
	public void withoutMagicTheStickDoesNothing() throws Exception
	{
		start("magic:EnableMagic=false");
		// With magic off, neither sneaking use nor plain use changes the mode, the mana or the
		// zombie.
		run("spawn zombie", "use sneak", "use");
		assertEquals(MagicMode.FIRE, rpg().getMode());
		assertEquals(10, rpg().getMana(), 0);
		assertEquals(20, mob().func_110143_aJ(), 0);
	}

	private EntityLivingBase nearest()
	{
		// Index 1 is the first entity after the player: in the fire test that is the zombie, which
		// is closer than the moved cow.
		return (EntityLivingBase) game.server.world.field_72996_f.get(1);
	}
}
