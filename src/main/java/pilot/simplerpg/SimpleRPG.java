/*
 * Entry point of the mod. During pre-initialization it reads every tunable number from the mod's
 * config file into public static fields, then registers the per-player capability, the Forge event
 * handler, the side proxy and the network packets. Other code reads these statics directly, so
 * they hold configured values only after preInit has run. Init and post-init just forward to the
 * proxy, and each server start registers the two chat commands. MagicMode lists the passive and
 * active magic modes and supplies their translated display names.
 */
package pilot.simplerpg;

import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import pilot.simplerpg.capabilities.CapabilityRpgPlayer;
import pilot.simplerpg.capabilities.IRpgPlayer;
import pilot.simplerpg.capabilities.RpgPlayer;
import pilot.simplerpg.command.CommandSet;
import pilot.simplerpg.command.CommandStats;
import pilot.simplerpg.packet.PacketDispatcher;
import pilot.simplerpg.proxy.CommonProxy;

@Mod(modid = SimpleRPG.MODID, version = SimpleRPG.VERSION, acceptedMinecraftVersions = "[1.10.2]")
public class SimpleRPG
{
    public static final String MODID = "simplerpg";
    public static final String VERSION = "2.2";

    public static SimpleRPG instance = new SimpleRPG();

    /**
     * Forge fills this with a ServerProxy or ClientProxy depending on the running side, so the
     * lifecycle methods below can call it without checking the side themselves.
     */
    @SidedProxy(serverSide = "pilot.simplerpg.proxy.ServerProxy", clientSide = "pilot.simplerpg.proxy.ClientProxy")
    public static CommonProxy proxy;

    /**
     * Client display settings from the client category; like every static here they keep Java
     * defaults (false, null or zero) until preInit assigns them.
     */
    public static boolean RenderOverlay;
    public static boolean CustomHealthBar;
    public static String SizeMode;

    public static int XpBarX, XpBarY;
    public static double XpBarWidth, XpBarHeight;

    /**
     * Player settings. RpgPlayer.update turns the health values into max health as (BaseHealth +
     * HealthFlat*(level-1)) * (1 + HealthRate*(level-1)); with the defaults, level 11 gives (20 +
     * 20) * 1.075 = 43.
     */
    public static int MaxLevel;

    public static float BaseHealth;
    public static float HealthFlat;
    public static float HealthRate;
    public static double BaseXP;
    public static double XpExponent;
    public static float AttackVar;
    public static float BaseAttack;
    public static float AttackRate;
    public static float AttackFlat;
    public static double MaxAttack;

    /**
     * Experience settings, read from the experience category.
     */
    public static boolean DamageBasedXP;
    public static double DamageVal;
    public static double HealthVal;
    public static double AttackVal;
    public static double ArmorVal;
    public static String DeathMode;

    /**
     * Magic settings. RpgPlayer starts a player at MagicBase mana and raises the cap to
     * floor(MagicBase + MagicFlat*(level-1)) as levels rise, so with the defaults the cap goes
     * from 10 to 11 at level 9.
     */
    public static boolean EnableMagic;

    public static double MagicBase;
    public static double MagicFlat;
    public static double MagicCap;
    public static double HealthConversion;

    public static int FireTime;
    public static int BlindTime;
    public static int SlowTime;
    public static double WindStrength;

    /**
     * List settings, read by position in the order given in each key's config description.
     */
    public static double[] DifficultyMultipliers;
    public static double[] ManaCosts;
    public static double[] BaseDamages;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        // Uses the file Forge suggests for this mod. load must run before the getters so that
        // values already in the file win over the defaults passed below.
        Configuration config = new Configuration(event.getSuggestedConfigurationFile());

        config.load();

        //client
        RenderOverlay = config.getBoolean("RenderOverlay", "client", true, "If the mod's overlay should render.");
        CustomHealthBar = config.getBoolean("RenderCustomHealth", "client", true, "If the mod's custom health bar should render. If RenderOverlay is false this won't have any effect.");
        // The last argument lists the values SizeMode accepts.
        SizeMode = config.getString("SizeMode", "client", "PERCENTAGES", "How the values of XpBarWidth and XpBarHeight are used.\nPERCENTAGES - The values are used as a percentage of the screen size\nPIXELS - The values are the exact size in pixels", new String[]{"PERCENTAGES", "PIXELS"});
        // The getInt and getFloat calls clamp what they return into the min and max given.
        XpBarX = config.getInt("XpBarX", "client", 0, -32768, 32768, "The X-position of the experience bar.");
        XpBarY = config.getInt("XpBarY", "client", 0, -32768, 32768, "The Y-position of the experience bar.");
        XpBarWidth = config.get("client", "XpBarWidth", 1d, "The width of the experience bar. Positive values fill from left to right, negative from right to left. If XpBarHeight is greater, than it fills vertically instead.", -32768.0, 32768.0).getDouble();
        XpBarHeight = config.get("client", "XpBarHeight", 1d / 48, "The height of the experience bar. Positive values fill from top to bottom, negative from bottom to top. If XpBarWidth is greater, than it fills horizontally instead.", -32768.0, 32768.0).getDouble();

        //player
        MaxLevel = config.getInt("MaxLevel", "player", 999, 1, Integer.MAX_VALUE, "The max level any player can get.");
        BaseHealth = config.getFloat("BaseHealth", "player", 20f, 1, Float.MAX_VALUE, "The base health of the player.");
        HealthFlat = config.getFloat("HealthFlatRate", "player", 2, 0, Float.MAX_VALUE, "The flat rate that the player's health increases by every level.");
        HealthRate = config.getFloat("HealthRate", "player", 0.0075f, 0, Float.MAX_VALUE, "The rate that the player's health multiplier increases by every level.");
        // BaseXP and XpExponent set the cumulative thresholds in RpgPlayer.getXPReq, where level n
        // needs the sum of BaseXP * XpExponent^i for i from 0 to n-1. With the defaults, 20 total
        // XP reaches level 2 and 41 reaches level 3.
        BaseXP = config.get("player", "BaseExperience", 20d, "The amount of experience the player needs to go from level 1 to 2", 1, Double.MAX_VALUE).getDouble();
        AttackFlat = config.getFloat("AttackFlatRate", "player", 1, 0, Float.MAX_VALUE, "The flat rate that the player's attack increases by every level.");
        AttackRate = config.getFloat("AttackRate", "player", 0.005f, 0, Float.MAX_VALUE, "The rate that the player's attack multipliers increases by every level.");
        MaxAttack = config.get("player", "MaxAttack", Integer.MAX_VALUE, "The max attack a player can have from leveling.", 1, Double.MAX_VALUE).getDouble();
        BaseAttack = config.getFloat("BaseAttack", "player", 0.750f, 0, Float.MAX_VALUE, "The minimum damage multiplier you can get for an attack.");
        AttackVar = config.getFloat("AttackVariation", "player", 0.500f, 0, Float.MAX_VALUE, "The amount of variation in attack damage.");
        // A minimum of 1 keeps each level's step at least as large as the step before it.
        XpExponent = config.get("player", "XpExponent", 1.05d, "The exponent in the exponential function that determines the experience needed to level up.", 1, Double.MAX_VALUE).getDouble();

        //experience
        DamageBasedXP = config.getBoolean("DamageBasedXpMode", "experience", false, "IF this is true then instead of gaining XP by killing mobs, you gain it based on damage dealt.");
        DamageVal = config.get("experience", "DamageValue", 4d / 30, "The amount of experience you gain per half-heart of damage dealt if DamageBasedXpMode is true.", 0, Double.MAX_VALUE).getDouble();
        HealthVal = config.get("experience", "HealthValue", 0.05d, "The amount of experience a mob is worth per half-heart of health.", 0, Double.MAX_VALUE).getDouble();
        AttackVal = config.get("experience", "AttackValue", 0.1, "The amount of experience a mob is worth per half-heart of damage it does.", 0, Double.MAX_VALUE).getDouble();
        ArmorVal = config.get("experience", "ArmorValue", 0.1, "The amount of experience a mob is worth per armor point it has.", 0, Double.MAX_VALUE).getDouble();
        DifficultyMultipliers = config.get("experience", "DifficultMultiplers", new double[]{0.25, 0.75, 1, 1.25, 1.5}, "The experience multiplier for each difficulty in the order [Peaceful, Easy, Normal, Hard, Hardcore]. Note that if the list is not at least 5 elements long the game will crash on killing a mob.", 0, Double.MAX_VALUE).getDoubleList();
        // Unlike SizeMode, no list of valid values is passed, because a number between 0.0 and 1.0
        // is also accepted.
        DeathMode = config.getString("DeathMode", "experience", "KEEP", "How death affects the player's experience and levels.\n  KEEP - Keep all experience and levels\n  KEEPINVENTORY - Keep all experience and levels only if keepInventory is enabled\n  LOOSE - Loose all experience and levels\n  0.0-1.0 - Loose a percentage of experience gained on the current level");

        //magic
        EnableMagic = config.getBoolean("EnableMagic", "magic", true, "Should the magic part (and related items) of the mod be enabled.");
        MagicBase = config.get("magic", "ManaBase", 10d, "The amount of mana a player has at level 1.", 0, Double.MAX_VALUE).getDouble();
        MagicFlat = config.get("magic", "ManaFlatRate", 1d / 8, "The amount of mana a player gains per level.", 0, Double.MAX_VALUE).getDouble();
        MagicCap = config.get("magic", "ManaLimit", Double.MAX_VALUE, "The most mana a player can ever have.", 0, Double.MAX_VALUE).getDouble();
        HealthConversion = config.get("magic", "DamageRate", 0.5, "The mana cost per half-heart of damage reduced in Passive mode.", 0, Double.MAX_VALUE).getDouble();
        // ManaCosts and BaseDamages use different orders. Lightning has a cost but no base-damage
        // entry, so index 1 means Lightning in one list and Void in the other.
        ManaCosts = config.get("magic", "ManaCosts", new double[]{3.0, 4.0, 5.0, 4.0}, "The mana costs of each of the active modes in the order [Fire, Lightning, Void, Wind]. Must contain 4 values.", 0, Double.MAX_VALUE).getDoubleList();
        BaseDamages = config.get("magic", "MagicBaseDamage", new double[]{4.0, 5.0, 2.0}, "The base damage of the active magic modes that deal damage directly in the order [Fire, Void, Wind]. Must contain 3 values.", 0, Double.MAX_VALUE).getDoubleList();
        FireTime = config.getInt("FireTime", "magic", 5, 1, Integer.MAX_VALUE / 2, "The amount of time, in seconds, entities attacked using Fire Mode are set on fire for at level 1.");
        BlindTime = config.getInt("BlindTime", "magic", 600, 0, Integer.MAX_VALUE / 2, "The amount of time, in ticks, entities attacked using Void Mode are blinded for at level 1.");
        SlowTime = config.getInt("SlowTime", "magic", 300, 0, Integer.MAX_VALUE / 2, "The amount of time, in ticks, entities attacked using Void Mode are slowed for at level 1.");
        WindStrength = config.get("magic", "WindStrength", 1.2d, "The amount of vertical velocity entities hit using Wind Mode gain.", 0, Double.MAX_VALUE).getDouble();

        // save writes the file back, adding any missing key with its default and description, so a
        // fresh install gets a complete file.
        config.save();

        // Registration comes after the config block because the RpgPlayer default instance reads
        // MagicBase in its constructor. CapabilityRpgPlayer handles NBT saving and loading.
        // RpgPlayerProvider can only be built after this point, since it asks the registered
        // capability for a default instance.
        CapabilityManager.INSTANCE.register(IRpgPlayer.class, new CapabilityRpgPlayer(), RpgPlayer.class);

        // The handler goes on the main Forge event bus before the proxy's own pre-init runs.
        MinecraftForge.EVENT_BUS.register(new ModEventHandle());
        proxy.PreInit(event);

        // preInit is not side-specific, so packet registration happens on both client and server.
        PacketDispatcher.registerPackets();
    }

    @Mod.EventHandler
    public void Init(FMLInitializationEvent event)
    {
        // Both later lifecycle stages only delegate, so anything side-specific belongs in the
        // proxy implementations.
        proxy.Init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event)
    {
        proxy.PostInit(event);
    }
    
    /**
     * Runs on every server start, including each single-player world, so the commands are
     * registered again for every server instance.
     */
    @Mod.EventHandler
    public void serverLoad(FMLServerStartingEvent e)
    {
        e.registerServerCommand(new CommandStats());
        e.registerServerCommand(new CommandSet());
    }
    
    /**
     * Declaration order fixes the ordinals from PASSIVE=0 to WIND=4, and any code that stores or
     * sends a mode by ordinal depends on that order.
     */
    public enum MagicMode
    {
        PASSIVE("passive"),
        FIRE("fire"),
        LIGHTNING("lightning"),
        VOID("void"),
        WIND("wind");
        
        private String name;
        
        public String getName()
        {
            // Builds a translation key from the lowercase name, for example mode.fire.name for
            // FIRE, and returns the translated text for the current locale.
            return I18n.func_74838_a("mode." + name + ".name");
        }
        
        MagicMode(String name)
        {
            this.name = name;
        }
    }
}
