// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.world.storage;

public class WorldInfo
{
    public boolean hardcore;

    public boolean func_76093_s() { return hardcore; }
}
