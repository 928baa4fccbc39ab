// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent
{
    private final File config;

    public FMLPreInitializationEvent(File config) { this.config = config; }

    public File getSuggestedConfigurationFile() { return config; }
}
