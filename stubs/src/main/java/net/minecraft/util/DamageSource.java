// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource
{
    public static final DamageSource field_76372_a = new DamageSource("inFire", null), field_76380_i = new DamageSource("outOfWorld", null),
            field_76379_h = new DamageSource("fall", null);

    public final String type;
    private final Entity entity;

    public DamageSource(String type, Entity entity)
    {
        this.type = type;
        this.entity = entity;
    }

    public Entity func_76364_f() { return entity; }
}
