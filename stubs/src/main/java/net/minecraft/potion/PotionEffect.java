// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.potion;

public class PotionEffect
{
    public final Potion potion;
    public final int duration, amplifier;

    public PotionEffect(Potion potion, int duration, int amplifier)
    {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public String toString() { return potion + " for " + duration + " ticks, amplifier " + amplifier; }
}
