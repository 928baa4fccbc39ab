// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge
{
    /** The launcher gives each start a new bus. */
    public static EventBus EVENT_BUS = new EventBus();
}
