// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.util.math;

public class RayTraceResult
{
    public enum Type { MISS, BLOCK, ENTITY }

    public Type field_72313_a = Type.BLOCK;
    private final BlockPos pos;

    public RayTraceResult(BlockPos pos) { this.pos = pos; }

    public BlockPos func_178782_a() { return pos; }
}
