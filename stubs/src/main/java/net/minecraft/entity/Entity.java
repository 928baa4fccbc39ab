// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.entity;

import java.util.Map;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/** Fire and pushes are recorded and printed, not simulated. */
public class Entity implements ICapabilitySerializable<NBTTagCompound>
{
    /**
     * New entities start at (0.5, GROUND, 0.5) here, while Minecraft's start at the origin.
     */
    public double field_70165_t = 0.5, field_70163_u = World.GROUND, field_70161_v = 0.5;
    public float field_70177_z, field_70125_A;
    public World field_70170_p;
    public final String name;
    public boolean isDead, sneaking;
    public int fireSeconds;
    public double motionX, motionY, motionZ;
    protected float eyeHeight;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    public Entity(World world, String name)
    {
        field_70170_p = world;
        this.name = name;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<Entity>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
    }

    public float func_70047_e() { return eyeHeight; }

    public boolean func_70093_af() { return sneaking; }

    public void func_70015_d(int seconds)
    {
        // The seconds are stored as given and replace any longer burn, while Minecraft keeps the
        // longer of the two, counted in ticks.
        fireSeconds = seconds;
        System.out.println(name + " is set on fire for " + seconds + " s");
    }

    public void func_70024_g(double x, double y, double z)
    {
        motionX += x;
        motionY += y;
        motionZ += z;
        System.out.println(name + " is pushed by (" + x + ", " + y + ", " + z + ")");
    }

    public float func_70032_d(Entity other)
    {
        return (float) Math.sqrt(distanceSq(other.field_70165_t, other.field_70163_u, other.field_70161_v));
    }

    public double func_174831_c(BlockPos pos)
    {
        return distanceSq(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    private double distanceSq(double x, double y, double z)
    {
        return (field_70165_t - x) * (field_70165_t - x) + (field_70163_u - y) * (field_70163_u - y) + (field_70161_v - z) * (field_70161_v - z);
    }

    public MinecraftServer func_184102_h() { return field_70170_p.server; }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing)
    {
        for (ICapabilityProvider provider : capabilities.values())
            if (provider.hasCapability(capability, facing))
                return true;
        return false;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing)
    {
        for (ICapabilityProvider provider : capabilities.values())
            if (provider.hasCapability(capability, facing))
                return provider.getCapability(capability, facing);
        return null;
    }

    /** The entity's saved data: here, what its capabilities save. */
    @Override
    public NBTTagCompound serializeNBT()
    {
        // Capability data sits at the top level here, keyed by provider name, while Forge nests it
        // under "ForgeCaps".
        NBTTagCompound nbt = new NBTTagCompound();
        for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : capabilities.entrySet())
            if (entry.getValue() instanceof INBTSerializable)
                nbt.setTag(entry.getKey().toString(), ((INBTSerializable<?>) entry.getValue()).serializeNBT());
        return nbt;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void deserializeNBT(NBTTagCompound nbt)
    {
        for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : capabilities.entrySet())
            if (entry.getValue() instanceof INBTSerializable && nbt.getTag(entry.getKey().toString()) != null)
                ((INBTSerializable<NBTBase>) entry.getValue()).deserializeNBT(nbt.getTag(entry.getKey().toString()));
    }
}
