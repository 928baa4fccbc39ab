/*
 * Renders the client HUD to an image while recording every string drawn. It checks the texts,
 * colours and positions of the bars for health, XP, level, mana and mode, and how the config
 * places the bars or turns them off.
 */
package pilot.simplerpg;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.SharedMonsterAttributes;

public class OverlayTest extends Game
{
	/**
	 * The colour of every HUD pixel that nothing was drawn on.
	 */
	private static final int BACKGROUND = 0xFF6F8F5F;

	private final List<String> texts = new ArrayList<String>();

	/**
	 * Saves the HUD and returns it, keeping the texts the overlay drew.
	 */
	private BufferedImage screen() throws Exception
	{
		// The list is cleared and the font renderer replaced on each call, so texts holds only
		// this frame's strings, in drawing order.
		texts.clear();
		game.client.field_71466_p = new FontRenderer(game.client.screen)
		{
			@Override
			public int func_78276_b(String text, int x, int y, int color)
			{
				texts.add(text);
				return super.func_78276_b(text, x, y, color);
			}
		};
		File file = new File(folder.getRoot(), "hud.png");
		// The screen line writes the HUD to the PNG that is read back.
		run("screen " + file);
		return ImageIO.read(file);
	}

	@Test
	public void drawsXpLevelHealthAndWithTheStickManaAndMode() throws Exception
	{
		start();
		rpg().addXP(10);
		run("tick");
		screen();
		assertEquals("[20/20, XP: 10.00/20.00, Level: 1]", texts.toString());
		run("use sneak", "tick");
		screen();
		// The mana and mode texts appear only after the sneaking use, which switches to Lightning.
		assertEquals("[20/20, XP: 10.00/20.00, Level: 1, 10/10, Mode: Lightning]", texts.toString());
	}

	@Test
	public void atMaxLevelTheBarIsFull() throws Exception
	{
		start("player:MaxLevel=2");
		rpg().addXP(100);
		run("tick");
		screen();
		// 100 XP at a cap of 2 fills the bar and gives the MAX LEVEL text.
		assertTrue(texts.contains("XP: MAX LEVEL"));
		assertTrue(texts.contains("Level: 2"));
	}

	@Test
	public void negativeValuesPlaceTheBarFromTheRightAndFillItFromThere() throws Exception
	{
		// In PIXELS mode a negative X counts from the right edge: 427 - 100 = 327. A negative
		// width fills from the right end of the bar.
		start("client:SizeMode=PIXELS", "client:XpBarX=-100", "client:XpBarWidth=-80", "client:XpBarHeight=10");
		rpg().addXP(10);
		run("tick");
		// func_111128_a sets this attribute to 5 on the client player.
		game.client.field_71439_g.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(5);
		BufferedImage hud = screen();
		// Nothing was drawn at x = 100, since the bar starts at 327.
		assertEquals(BACKGROUND, hud.getRGB(100, 5));
		// Half full: the right half of the bar at 327..407 is filled.
		assertTrue((hud.getRGB(400, 5) >> 8 & 0xFF) > (hud.getRGB(335, 5) >> 8 & 0xFF) + 40);
		// Armor 5: two full icons, a half one, then empty ones.
		assertEquals(0xFF6F6F6F, hud.getRGB(123, 195));
		assertEquals(0xFF545454, hud.getRGB(139, 195));
		assertEquals(0xFF393939, hud.getRGB(148, 195));
	}

	@Test
	public void settingsTurnTheHealthBarOrTheWholeOverlayOff() throws Exception
	{
		start("client:RenderCustomHealth=false");
		screen();
		// With the custom health bar off, only the XP and level texts are drawn.
		assertEquals("[XP: 0.00/20.00, Level: 1]", texts.toString());

		start("client:RenderOverlay=false");
		BufferedImage hud = screen();
		assertTrue(texts.isEmpty());
		// With the overlay off, every pixel of the screen must stay background.
		for (int x = 0; x < hud.getWidth(); x++)
			for (int y = 0; y < hud.getHeight(); y++)
				assertEquals(BACKGROUND, hud.getRGB(x, y));
	}
}
