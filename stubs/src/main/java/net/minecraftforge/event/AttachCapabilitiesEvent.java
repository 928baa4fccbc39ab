// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraftforge.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.eventhandler.Event;

public class AttachCapabilitiesEvent<T> extends Event
{
    private final T object;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<ResourceLocation, ICapabilityProvider>();

    public AttachCapabilitiesEvent(T object) { this.object = object; }

    public T getObject() { return object; }

    /**
     * A repeated key replaces the earlier provider, whereas Forge throws on a duplicate key.
     */
    public void addCapability(ResourceLocation key, ICapabilityProvider provider) { capabilities.put(key, provider); }

    public Map<ResourceLocation, ICapabilityProvider> getCapabilities() { return capabilities; }
}
