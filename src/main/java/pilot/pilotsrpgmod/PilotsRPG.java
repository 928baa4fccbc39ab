/*
 * Loads every tunable setting from the Forge config file into public static fields during
 * pre-initialisation, so the rest of the mod reads them as globals rather than through the config
 * object. After the settings, the same step registers the player RPG capability with its storage
 * and default class, puts an event handler on the Forge event bus, runs the sided proxy's pre-init
 * and registers network packets. Init and post-init only forward to the proxy, and each server
 * start adds two commands. The static settings hold their defaults from the Java field types until
 * preInit has run.
 */
package pilot.pilotsrpgmod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import pilot.pilotsrpgmod.capabilities.CapabilityRpgPlayer;
import pilot.pilotsrpgmod.capabilities.IRpgPlayer;
import pilot.pilotsrpgmod.capabilities.RpgPlayer;
import pilot.pilotsrpgmod.command.CommandSet;
import pilot.pilotsrpgmod.command.CommandStats;
import pilot.pilotsrpgmod.packet.PacketDispatcher;
import pilot.pilotsrpgmod.proxy.CommonProxy;

@Mod(modid = PilotsRPG.MODID, version = PilotsRPG.VERSION, acceptedMinecraftVersions = "[1.12.1]")
public class PilotsRPG {
	public static final String MODID = "pilotsrpgmod";
	public static final String VERSION = "2.1";

	/**
	 * Forge fills this field with the client or server proxy class for the running side; it is
	 * never assigned in this code.
	 */
	@SidedProxy(clientSide = "pilot.pilotsrpgmod.proxy.ClientProxy", serverSide = "pilot.pilotsrpgmod.proxy.ServerProxy")
	public static CommonProxy proxy;
	public static PilotsRPG instance = new PilotsRPG();

	/**
	 * Filled once in preInit, grouped by config category: client overlay settings, player
	 * levelling values and experience rules.
	 */
	public static boolean RenderOverlay, CustomHealthBar;
	public static String SizeMode;
	public static int XpBarX, XpBarY, MaxLevel;
	public static double XpBarWidth, XpBarHeight, BaseXP, XpExponent, MaxAttack, DamageVal, HealthVal, AttackVal, ArmorVal;
	public static float BaseHealth, HealthFlat, HealthRate, BaseAttack, AttackFlat, AttackRate, AttackVar;
	/**
	 * The array's length comes straight from the user's config, since getDoubleList keeps as many
	 * entries as were written.
	 */
	public static double[] DifficultyMultipliers;
	public static boolean DamageBasedXP;
	public static String DeathMode;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// Each config getter below returns the stored value when the key exists, or adds the
		// default and its comment when it is missing; save() then writes those additions to disk.
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();

		RenderOverlay = config.getBoolean("RenderOverlay", "client", true, "If the mod's overlay should render.");
		CustomHealthBar = config.getBoolean("RenderCustomHealth", "client", true, "If the mod's custom health bar should render. If RenderOverlay is false this won't have any effect.");
		SizeMode = config.getString("SizeMode", "client", "PERCENTAGES", "How the values of XpBarWidth and XpBarHeight are used.\nPERCENTAGES - The values are used as a percentage of the screen size\nPIXELS - The values are the exact size in pixels", new String[]{"PERCENTAGES","PIXELS"});
		// The allowed range is Short.MIN_VALUE to 32768, that is -32768 to 32768; out-of-range
		// values are clamped by the config.
		XpBarX = config.getInt("XpBarX", "client", 0, Short.MIN_VALUE, 32768, "The X-position of the experience bar.");
		XpBarY = config.getInt("XpBarY", "client", 0, Short.MIN_VALUE, 32768, "The Y-position of the experience bar.");
		// Double settings go through config.get(...).getDouble() with min and max passed to get;
		// every double setting below follows the same pattern.
		XpBarWidth = 	config.get("client", "XpBarWidth", 1.0, 	"The width of the experience bar. Positive values fill from left to right, negative from right to left. If "
																+ "XpBarHeight is greater, than it fills vertically instead.", Short.MIN_VALUE, 32768).getDouble();
		XpBarHeight = 	config.get("client", "XpBarHeight", 24.0/1152.0, "The height of the experience bar. Positive values fill from top to bottom, negative from bottom to top. If "
																+ "XpBarWidth is greater, than it fills horizontally instead.", Short.MIN_VALUE, 32768).getDouble();
		// The lower bound of 1 keeps the level loop in RpgPlayer.update meaningful, since levels
		// start at 1.
		MaxLevel = config.getInt("MaxLevel", "player", 999, 1, Integer.MAX_VALUE, "The max level any player can get.");
		BaseHealth = config.getFloat("BaseHealth", "player", 20, 1, Float.MAX_VALUE, "The base health of the player.");
		HealthFlat = config.getFloat("HealthFlatRate", "player", 2, 0, Float.MAX_VALUE, "The flat rate that the player's health increases by every level.");
		HealthRate = config.getFloat("HealthRate", "player", 0.0075f, 0, Float.MAX_VALUE, "The rate that the player's health multiplier increases by every level.");
		// Together with XpExponent this sets the cumulative thresholds in RpgPlayer.getXPReq: with
		// defaults 20 and 1.05, level 2 needs 20 XP in total and level 3 needs 20 + 21 = 41.
		BaseXP = config.get("player", "BaseExperience", 20.0, "The amount of experience the player needs to go from level 1 to 2", 1, Double.MAX_VALUE).getDouble();
		AttackFlat = config.getFloat("AttackFlatRate", "player", 1, 0, Float.MAX_VALUE, "The flat rate that the player's attack increases by every level.");
		AttackRate = config.getFloat("AttackRate", "player", 0.005f, 0, Float.MAX_VALUE, "The rate that the player's attack multipliers increases by every level.");
		// The default is Integer.MAX_VALUE widened to a double, 2147483647.
		MaxAttack = config.get("player", "MaxAttack", (double) Integer.MAX_VALUE, "The max attack a player can have from leveling.",1,Double.MAX_VALUE).getDouble();
		BaseAttack = config.getFloat("BaseAttack", "player", 0.75f, 0, Float.MAX_VALUE, "The minimum damage multiplier you can get for an attack.");
		AttackVar = config.getFloat("AttackVariation", "player", 0.5f, 0, Float.MAX_VALUE, "The amount of variation in attack damage.");
		// A minimum of 1 means each level's added XP requirement is at least as large as the one
		// before.
		XpExponent = config.get("player", "XpExponent", 1.05, "The exponent in the exponential function that determines the experience needed to level up.", 1, Double.MAX_VALUE).getDouble();
		
		DamageBasedXP = config.getBoolean("DamageBasedXpMode", "experience", false, 
				"IF this is true then instead of gaining XP by killing mobs, you gain it based on damage dealt.");
		DamageVal = config.get("experience", "DamageValue", (double) 8/60, 
				"The amount of experience you gain per half-heart of damage dealt if DamageBasedXpMode is true.", 0, Double.MAX_VALUE).getDouble();
		HealthVal = config.get("experience", "HealthValue", 0.05, "The amount of experience a mob is worth per half-heart of health.", 0, Double.MAX_VALUE).getDouble();
		AttackVal = config.get("experience", "AttackValue", 0.1, "The amount of experience a mob is worth per half-heart of damage it does.", 0, Double.MAX_VALUE).getDouble();
		ArmorVal = config.get("experience", "ArmorValue", 0.1, "The amount of experience a mob is worth per armor point it has.", 0, Double.MAX_VALUE).getDouble();
		DifficultyMultipliers = config.get("experience", "DifficultMultiplers", new double[] {0.25, 0.75, 1, 1.25, 1.5}, 
				"The experience multiplier for each difficulty in the order [Peaceful, Easy, Normal, Hard, Hardcore]. Note that if the list is not at least 5 elements long the game will crash on killing a mob.", 0, Double.MAX_VALUE).getDoubleList();
		// Unlike SizeMode, no list of valid values is passed, so any string is stored as written,
		// which lets a decimal fraction be entered.
		DeathMode = config.getString("DeathMode", "experience", "KEEP", 
				  "How death affects the player's experience and levels.\n"
				+ "  KEEP - Keep all experience and levels\n"
				+ "  KEEPINVENTORY - Keep all experience and levels only if keepInventory is enabled\n"
				+ "  LOOSE - Loose all experience and levels\n"
				+ "  0.0-1.0 - Loose a percentage of experience gained on the current level");
		config.save();
		// Registers IRpgPlayer with CapabilityRpgPlayer as storage and RpgPlayer as default
		// implementation; this must come before any RpgPlayerProvider is built, since its field
		// initializer asks the injected capability for a default instance.
		CapabilityManager.INSTANCE.register(IRpgPlayer.class, new CapabilityRpgPlayer(), RpgPlayer.class);
		MinecraftForge.EVENT_BUS.register(new ModEventHandle());
		// Runs after all settings are read, so the statics are already set for the proxy.
		proxy.PreInit(event);
		PacketDispatcher.registerPackets();
	}

	@Mod.EventHandler
	public void Init(FMLInitializationEvent event) {
		proxy.Init(event);
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		proxy.PostInit(event);
	}
	
	/**
	 * Fires on each server start, so the two commands are registered anew for every server.
	 */
	@Mod.EventHandler
	public void serverLoad(FMLServerStartingEvent e) {
	  e.registerServerCommand(new CommandStats());
	  e.registerServerCommand(new CommandSet());
	}

}
