/*
 * Checks the config defaults, that changed values are read back with out-of-range values pulled to
 * their bounds, and that the mod starts in single player and on a dedicated server.
 */
package pilot.simplerpg;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class StartTest extends Game
{
	@Test
	public void writesDefaultsThenReadsChangedValuesHeldToBounds() throws Exception
	{
		// A start with no settings writes the default config with its comments.
		start();
		File config = new File(folder.getRoot(), "config/simplerpg.cfg");
		String text = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		assertTrue(text.contains("# The max level any player can get.\n    MaxLevel=999"));
		assertTrue(text.contains("DeathMode=KEEP"));
		assertTrue(text.contains("ManaCosts=3.0, 4.0, 5.0, 4.0"));

		// BaseHealth 0.5 and XpBarX 40000 are out of range. DeathMode takes a fraction as text.
		text = text.replace("MaxLevel=999", "MaxLevel=50").replace("BaseHealth=20.0", "BaseHealth=0.5")
				.replace("XpBarX=0", "XpBarX=40000").replace("DeathMode=KEEP", "DeathMode=0.25").replace("ManaCosts=3.0", "ManaCosts=1.5");
		Files.write(config.toPath(), text.getBytes(StandardCharsets.UTF_8));
		start();
		assertEquals(50, SimpleRPG.MaxLevel);
		// BaseHealth is raised to the floor of 1.
		assertEquals(1f, SimpleRPG.BaseHealth, 0);
		// XpBarX is lowered to 32768.
		assertEquals(32768, SimpleRPG.XpBarX);
		assertEquals("0.25", SimpleRPG.DeathMode);
		// Only the first mana cost changes, and the others keep their defaults.
		assertArrayEquals(new double[] {1.5, 4, 5, 4}, SimpleRPG.ManaCosts, 0);
	}

	@Test
	public void registersTheModInSinglePlayerAndOnADedicatedServer() throws Exception
	{
		for (boolean dedicated : new boolean[] {false, true})
		{
			start(dedicated);
			assertNotNull(rpg());
			assertTrue(GameRegistry.ITEMS.containsKey(new ResourceLocation("simplerpg:magic_stick")));
			assertEquals(1, GameRegistry.RECIPES.size());
			// A dedicated server registers no item model.
			assertEquals(dedicated ? 0 : 1, ModelLoader.MODELS.size());
			// A dedicated server has no client instance.
			assertEquals(dedicated, Minecraft.func_71410_x() == null);
			// The stats command must answer on both sides after a tick.
			assertTrue(run("tick", "/simplerpg_stats").contains("[Player] Level: 1"));
		}
	}
}
