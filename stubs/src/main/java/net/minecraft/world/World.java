// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

/** A flat world: solid ground below y = GROUND, air above it. */
public class World
{
    public static final int GROUND = 64;

    public final boolean field_72995_K;
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    public final MinecraftServer server;
    public final WorldInfo info = new WorldInfo();
    public final GameRules rules = new GameRules();
    public EnumDifficulty difficulty = EnumDifficulty.NORMAL;

    public World(MinecraftServer server, boolean remote)
    {
        this.server = server;
        field_72995_K = remote;
    }

    public EnumDifficulty func_175659_aa() { return difficulty; }

    public WorldInfo func_72912_H() { return info; }

    public GameRules func_82736_K() { return rules; }

    public boolean func_72838_d(Entity entity)
    {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)))
            return false;
        entity.field_70170_p = this;
        field_72996_f.add(entity);
        System.out.println(entity.name + " appears at (" + entity.field_70165_t + ", " + entity.field_70163_u + ", " + entity.field_70161_v + ")");
        return true;
    }

    /** The first block of the ground on the line from start to end, or null. */
    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock)
    {
        if (end.y >= GROUND)
            return null;
        double t = start.y <= GROUND ? 0 : (start.y - GROUND) / (start.y - end.y);
        return new RayTraceResult(new BlockPos((int) Math.floor(start.x + t * (end.x - start.x)), GROUND - 1, (int) Math.floor(start.z + t * (end.z - start.z))));
    }

    /** One game tick: the dead of the last tick leave, then each living entity updates. */
    public void tick()
    {
        for (Entity entity : new ArrayList<Entity>(field_72996_f))
        {
            if (entity.isDead)
                field_72996_f.remove(entity);
            else if (entity instanceof EntityLivingBase)
                MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent((EntityLivingBase) entity));
        }
    }
}
