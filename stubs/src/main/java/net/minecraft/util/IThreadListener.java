// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.util;

public interface IThreadListener
{
    /** Runs the task on this thread: here at once, since the host runs on one thread. */
    void func_152344_a(Runnable task);
}
