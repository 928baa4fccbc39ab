// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent
{
    public LivingEvent(EntityLivingBase entity) { super(entity); }

    public EntityLivingBase getEntityLiving() { return (EntityLivingBase) getEntity(); }

    public static class LivingUpdateEvent extends LivingEvent
    {
        public LivingUpdateEvent(EntityLivingBase entity) { super(entity); }
    }
}
