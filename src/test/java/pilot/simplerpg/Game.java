/*
 * Gives each test a fresh game in a temporary folder and can write config settings before startup.
 * Tests type lines into that game through run, which captures everything printed. The helpers read
 * the mod state of the server player, the client player or the newest mob.
 */
package pilot.simplerpg;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.Loader;

import pilot.simplerpg.capabilities.IRpgPlayer;
import pilot.simplerpg.capabilities.RpgPlayerProvider;

/**
 * Starts the mod from its classes as the launcher does, in a game folder of its own.
 */
public abstract class Game
{
	/**
	 * JUnit creates and deletes a new folder for every test, so no config or save carries over.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected Loader game;

	/**
	 * Writes the given settings, each "category:Key=value", into the config file, then starts.
	 */
	protected Loader start(boolean dedicated, String... settings) throws Exception
	{
		File config = new File(folder.getRoot(), "config/simplerpg.cfg");
		// With no settings the file is left as it is, so a first start writes the defaults.
		if (settings.length > 0)
		{
			StringBuilder text = new StringBuilder();
			for (String setting : settings)
				text.append(setting.replaceFirst(":", " {\n")).append("\n}\n");
			config.getParentFile().mkdirs();
			Files.write(config.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
		}
		// The mod is loaded from the compiled classes, with the test folder as the game directory.
		// Calling start again replaces game.
		return game = new Loader(new File("target/classes"), folder.getRoot(), dedicated);
	}

	protected Loader start(String... settings) throws Exception
	{
		return start(false, settings);
	}

	/**
	 * Runs typed lines and returns what they printed.
	 */
	protected String run(String... lines) throws IOException
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured from the whole JVM, so anything that prints while the lines run ends
		// up in the result.
		System.setOut(new PrintStream(printed, true));
		try
		{
			for (String line : lines)
				game.run(line);
		}
		finally
		{
			// The finally block puts the real stream back even if a line throws.
			System.setOut(out);
		}
		return printed.toString();
	}

	protected static IRpgPlayer rpg(Entity entity)
	{
		// The capability is looked up with a null side. Entities that have no RPG state are
		// expected to give null here.
		return entity.getCapability(RpgPlayerProvider.RPG_PLAYER_CAP, null);
	}

	protected IRpgPlayer rpg()
	{
		return rpg(game.player);
	}

	protected IRpgPlayer clientRpg()
	{
		// The client's own copy of the player, which tests use to check what was synced.
		return rpg(game.client.field_71439_g);
	}

	/**
	 * The mob that joined the world last.
	 */
	protected EntityLivingBase mob()
	{
		EntityLivingBase mob = null;
		// The loop walks the entity list in join order and keeps the last non-player living
		// entity. It returns null when there is none.
		for (Entity entity : game.server.world.field_72996_f)
			if (entity instanceof EntityLivingBase && !(entity instanceof EntityPlayer))
				mob = (EntityLivingBase) entity;
		return mob;
	}
}
