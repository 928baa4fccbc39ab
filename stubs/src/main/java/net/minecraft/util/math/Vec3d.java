// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.util.math;

public class Vec3d
{
    public final double x, y, z;

    public Vec3d(double x, double y, double z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3d func_72441_c(double dx, double dy, double dz) { return new Vec3d(x + dx, y + dy, z + dz); }
}
