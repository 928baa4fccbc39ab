// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;

public class Capability<T>
{
    public interface IStorage<T>
    {
        NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side);

        void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt);
    }

    private final IStorage<T> storage;
    private final Class<? extends T> implementation;

    /**
     * Unlike Forge's, it keeps no type name and builds instances from a class, not a factory.
     */
    Capability(IStorage<T> storage, Class<? extends T> implementation)
    {
        this.storage = storage;
        this.implementation = implementation;
    }

    public IStorage<T> getStorage() { return storage; }

    public T getDefaultInstance()
    {
        try
        {
            return implementation.newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <R> R cast(T instance) { return (R) instance; }
}
