// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent
{
    public PlayerEvent(EntityPlayer player) { super(player); }

    public EntityPlayer getEntityPlayer() { return (EntityPlayer) getEntity(); }

    /** A new player entity replaces the old one: on respawn after a death, or on leaving the End. */
    public static class Clone extends PlayerEvent
    {
        private final EntityPlayer original;
        private final boolean wasDeath;

        public Clone(EntityPlayer player, EntityPlayer original, boolean wasDeath)
        {
            super(player);
            this.original = original;
            this.wasDeath = wasDeath;
        }

        public EntityPlayer getOriginal() { return original; }

        public boolean isWasDeath() { return wasDeath; }
    }
}
