// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public enum CapabilityManager
{
    INSTANCE;

    private final List<Field> injected = new ArrayList<Field>();

    /** The host's scan of the mod's classes: keeps every field annotated @CapabilityInject. */
    public void injectCapabilities(List<Class<?>> classes)
    {
        injected.clear();
        for (Class<?> type : classes)
            for (Field field : type.getDeclaredFields())
                if (field.isAnnotationPresent(CapabilityInject.class))
                    injected.add(field);
    }

    /** Makes the capability and sets the static fields that ask for this type. */
    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Class<? extends T> implementation)
    {
        Capability<T> capability = new Capability<T>(storage, implementation);
        for (Field field : injected)
        {
            if (field.getAnnotation(CapabilityInject.class).value() != type)
                continue;
            try
            {
                field.setAccessible(true);
                field.set(null, capability);
            }
            catch (IllegalAccessException e)
            {
                throw new RuntimeException(e);
            }
        }
    }
}
