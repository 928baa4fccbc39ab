// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraftforge.fml.common;

import java.awt.Color;
import java.awt.Graphics2D;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * The host's part, in place of the game: loads a mod's jar as Forge does and starts it, single
 * player (a client and its integrated server) or a dedicated server, then plays it from lines
 * typed on standard input. README.md lists them.
 */
public class Loader
{
    /** The id of the mod being loaded. */
    public static String activeMod = "minecraft";

    public final MinecraftServer server = new MinecraftServer();
    public final Minecraft client;
    public EntityPlayerMP player;
    private final Object mod;

    /** java -jar the stand-in's jar, with the mod's jar and, for a dedicated server, "server". */
    public static void main(String[] args) throws Exception
    {
        Loader game = new Loader(new File(args[0]), new File("."), args.length > 1 && args[1].equals("server"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; )
            game.run(line);
    }

    /** Loads the mod from its jar or classes folder and starts it, with config/ under gameDir. */
    public Loader(File modFile, File gameDir, boolean dedicated) throws Exception
    {
        MinecraftForge.EVENT_BUS = new EventBus();
        GameRegistry.ITEMS.clear();
        GameRegistry.RECIPES.clear();
        ModelLoader.MODELS.clear();
        ClassLoader loader = new URLClassLoader(new URL[] { modFile.toURI().toURL() }, Loader.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(loader);
        List<Class<?>> classes = new ArrayList<Class<?>>();
        for (String name : classNames(modFile))
            classes.add(Class.forName(name, false, loader));
        CapabilityManager.INSTANCE.injectCapabilities(classes);
        client = Minecraft.instance = dedicated ? null : new Minecraft();
        Object found = null;
        for (Class<?> type : classes)
        {
            if (type.isAnnotationPresent(Mod.class))
            {
                found = type.newInstance();
                activeMod = type.getAnnotation(Mod.class).modid();
                // Reads only the en_US file, while the game also reads the selected language's
                // file from every mod's assets.
                InputStream lang = loader.getResourceAsStream("assets/" + activeMod + "/lang/en_US.lang");
                if (lang != null)
                    I18n.load(lang);
            }
            for (Field field : type.getDeclaredFields())
            {
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (proxy != null)
                    field.set(null, Class.forName(dedicated ? proxy.serverSide() : proxy.clientSide(), true, loader).newInstance());
            }
        }
        mod = found;
        // Fires these four phases straight in a row, while Forge also sends FMLConstructionEvent
        // first and FMLServerAboutToStartEvent before FMLServerStartingEvent, so neither reaches
        // the mod here.
        handle(new FMLPreInitializationEvent(new File(gameDir, "config/" + activeMod + ".cfg")));
        handle(new FMLInitializationEvent());
        handle(new FMLPostInitializationEvent());
        handle(new FMLServerStartingEvent(server));
        if (client != null)
            client.field_71439_g = new EntityPlayerSP(new World(null, true), "Player");
        join(new EntityPlayerMP(server.world, "Player", true));
    }

    private static List<String> classNames(File modFile) throws IOException
    {
        List<String> paths = new ArrayList<String>();
        if (modFile.isDirectory())
        {
            for (Path path : (Iterable<Path>) Files.walk(modFile.toPath())::iterator)
                paths.add(modFile.toPath().relativize(path).toString().replace(File.separatorChar, '/'));
        }
        else
        {
            JarFile jar = new JarFile(modFile);
            for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); )
                paths.add(entries.nextElement().getName());
            jar.close();
        }
        List<String> names = new ArrayList<String>();
        for (String path : paths)
            if (path.endsWith(".class"))
                names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        return names;
    }

    /** Calls the mod's @Mod.EventHandler methods that take this event. */
    private void handle(Object event) throws Exception
    {
        for (Method method : mod.getClass().getMethods())
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                method.invoke(mod, event);
    }

    private void join(EntityPlayerMP joining)
    {
        server.func_184103_al().players.add(joining);
        server.world.func_72838_d(joining);
        player = joining;
    }

    private void leave(EntityPlayerMP leaving)
    {
        server.func_184103_al().players.remove(leaving);
        server.world.field_72996_f.remove(leaving);
    }

    /** A new player entity replaces the old one: after a death, or on leaving the End. */
    private void respawn(EntityPlayerMP old, boolean death)
    {
        EntityPlayerMP reborn = new EntityPlayerMP(server.world, old.name, old.operator);
        // Posts Clone while the old player is still listed and in the world, while the game
        // removes it first and then posts Clone from the new player's clonePlayer.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(reborn, old, death));
        leave(old);
        System.out.println(old.name + " respawns");
        EntityPlayerMP current = player;
        join(reborn);
        if (current != old)
            player = current;
    }

    /** Does what one typed line asks for. */
    public void run(String line) throws IOException
    {
        String[] words = line.trim().split(" +");
        try
        {
            if (words[0].equals("console"))
                server.executeCommand(server, line.trim().substring(7));
            else if (words[0].startsWith("/"))
                server.executeCommand(player, line);
            else if (words[0].equals("tab"))
                System.out.println("Tab: " + server.tabComplete(player, line.replaceFirst("^\\s*tab ", "")));
            else if (words[0].equals("player"))
            {
                EntityPlayerMP named = server.func_184103_al().func_152612_a(words[1]);
                if (named == null)
                    join(new EntityPlayerMP(server.world, words[1], false));
                else
                    player = named;
            }
            else if (words[0].equals("tick"))
            {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--)
                    tick();
            }
            else if (words[0].equals("spawn"))
                spawn(words[1]);
            else if (words[0].equals("attack"))
                nearestMob().func_70097_a(new DamageSource("player", player), Float.parseFloat(words[1]));
            else if (words[0].equals("hurt"))
                player.func_70097_a(new DamageSource("mob", nearestMob()), Float.parseFloat(words[1]));
            else if (words[0].equals("use"))
                use(words.length > 1 && words[1].equals("sneak"));
            else if (words[0].equals("die"))
                player.onDeath(DamageSource.field_76380_i);
            else if (words[0].equals("respawn"))
                respawn(player, false);
            else if (words[0].equals("rejoin"))
            {
                NBTTagCompound saved = player.serializeNBT();
                leave(player);
                EntityPlayerMP back = new EntityPlayerMP(server.world, player.name, player.operator);
                back.deserializeNBT(saved);
                join(back);
            }
            else if (words[0].equals("difficulty"))
            {
                boolean hardcore = words[1].equals("hardcore");
                server.world.difficulty = hardcore ? EnumDifficulty.HARD : EnumDifficulty.valueOf(words[1].toUpperCase());
                server.world.info.hardcore = hardcore;
                System.out.println("Difficulty: " + words[1]);
            }
            else if (words[0].equals("keepInventory"))
            {
                server.world.rules.set("keepInventory", words[1]);
                System.out.println("keepInventory: " + server.world.rules.func_82766_b("keepInventory"));
            }
            else if (words[0].equals("screen"))
                screen(new File(words[1]));
            else if (!words[0].isEmpty())
                System.out.println("Unknown input '" + line + "': see README.md");
        }
        catch (IllegalArgumentException | IllegalStateException | IndexOutOfBoundsException e)
        {
            System.out.println("Cannot do '" + line + "': " + e.getMessage());
        }
        // Respawns dead players at once after every line, while in the game a dead player stays
        // dead until its client asks to respawn.
        for (EntityPlayerMP dead : new ArrayList<EntityPlayerMP>(server.func_184103_al().players))
            if (dead.isDead)
                respawn(dead, true);
    }

    /** The client's copy of its player's health follows the server's after each tick. */
    private void tick()
    {
        server.world.tick();
        // Copies max health and health straight across, while in the game the client learns them
        // from the server's packets.
        EntityPlayerMP own = client == null ? null : server.func_184103_al().func_152612_a(client.field_71439_g.name);
        if (own != null)
        {
            client.field_71439_g.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(own.func_110138_aP());
            client.field_71439_g.health = own.health;
        }
    }

    /** A zombie (health 20, attack 3, armor 2, drops rotten flesh) or a cow (health 10, no attack, drops raw beef) 3 blocks in front of the player. */
    private void spawn(String kind)
    {
        boolean zombie = kind.equals("zombie");
        if (!zombie && !kind.equals("cow"))
            throw new IllegalArgumentException("spawn zombie or spawn cow");
        EntityLivingBase mob = new EntityLivingBase(server.world, zombie ? "Zombie" : "Cow", zombie ? 20 : 10);
        mob.drop = zombie ? "Rotten flesh" : "Raw beef";
        if (zombie)
        {
            mob.registerAttribute(SharedMonsterAttributes.field_111264_e, 3);
            mob.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(2);
        }
        mob.field_70165_t = player.field_70165_t;
        mob.field_70161_v = player.field_70161_v + 3;
        server.world.func_72838_d(mob);
    }

    private EntityLivingBase nearestMob()
    {
        EntityLivingBase nearest = null;
        for (Entity entity : server.world.field_72996_f)
            if (entity instanceof EntityLivingBase && !(entity instanceof EntityPlayer) && !entity.isDead
                    && (nearest == null || entity.func_70032_d(player) < nearest.func_70032_d(player)))
                nearest = (EntityLivingBase) entity;
        if (nearest == null)
            throw new IllegalStateException("no mob is here");
        return nearest;
    }

    /** The player holds the item registered as magic_stick, looks at the ground 3 blocks ahead, and right-clicks. */
    private void use(boolean sneak)
    {
        Item item = GameRegistry.ITEMS.get(new ResourceLocation(activeMod, "magic_stick"));
        if (item == null)
            throw new IllegalStateException("no magic_stick is registered");
        ItemStack stack = new ItemStack(item, 1);
        player.held = stack;
        if (client != null && client.field_71439_g.name.equals(player.name))
            client.field_71439_g.held = stack;
        player.sneaking = sneak;
        player.field_70177_z = 0;
        player.field_70125_A = 30;
        ActionResult<ItemStack> result = item.func_77659_a(stack, server.world, player, EnumHand.MAIN_HAND);
        System.out.println(player.name + " uses " + I18n.func_74838_a(item.func_77658_a() + ".name") + (sneak ? " sneaking: " : ": ") + result.getType());
    }

    /** The client's HUD as the overlay draws it, over a plain background, saved as a PNG. */
    private void screen(File file) throws IOException
    {
        if (client == null)
            throw new IllegalStateException("a dedicated server has no screen");
        Graphics2D graphics = client.screen.createGraphics();
        graphics.setColor(new Color(0x6F8F5F));
        graphics.fillRect(0, 0, client.screen.getWidth(), client.screen.getHeight());
        graphics.dispose();
        // Posts only these three events, while GuiIngameForge posts a Pre and a Post for every
        // element it draws, so a handler of another element or phase is never called here.
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.HEALTH));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.ARMOR));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.EXPERIENCE));
        ImageIO.write(client.screen, "png", file);
        System.out.println("The HUD is saved in " + file);
    }
}
