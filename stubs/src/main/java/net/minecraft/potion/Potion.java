// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.potion;

public class Potion
{
    private final int id;

    private Potion(int id) { this.id = id; }

    public static Potion func_188412_a(int id) { return new Potion(id); }

    @Override
    public String toString() { return id == 15 ? "blindness" : id == 2 ? "slowness" : "potion " + id; }
}
