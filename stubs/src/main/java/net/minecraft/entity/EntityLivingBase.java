// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** Potion effects are recorded and printed, not simulated. */
public class EntityLivingBase extends Entity
{
    private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<IAttribute, IAttributeInstance>();
    public final List<PotionEffect> effects = new ArrayList<PotionEffect>();
    public float health;
    public ItemStack held;
    /** What a mob leaves on the ground when it dies, or null. */
    public String drop;

    public EntityLivingBase(World world, String name, double maxHealth)
    {
        super(world, name);
        registerAttribute(SharedMonsterAttributes.field_111267_a, maxHealth);
        registerAttribute(SharedMonsterAttributes.field_188791_g, 0);
        health = (float) maxHealth;
    }

    public void registerAttribute(IAttribute attribute, final double base)
    {
        attributes.put(attribute, new IAttributeInstance()
        {
            private double value = base;

            public double func_111125_b() { return value; }

            public void func_111128_a(double base) { value = base; }

            public double func_111126_e() { return value; }
        });
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) { return attributes.get(attribute); }

    public float func_110143_aJ() { return health; }

    public float func_110138_aP() { return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }

    /**
     * This is always 0 in this stub, while Minecraft returns the entity's current absorption
     * amount.
     */
    public float func_110139_bj() { return 0; }

    public int func_70658_aO() { return (int) func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e(); }

    public ItemStack func_184614_ca() { return held; }

    public void func_70690_d(PotionEffect effect)
    {
        effects.add(effect);
        System.out.println(name + " gets " + effect);
    }

    /** Forge's LivingHurtEvent decides the damage; health drops by it, and at 0 the entity dies. */
    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (isDead)
            return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event))
            return false;
        // Armor and absorption never reduce the damage here, and there is no hurt cooldown, while
        // Minecraft applies these after LivingHurtEvent.
        health = Math.max(0, Math.min(health - event.getAmount(), func_110138_aP()));
        System.out.println(String.format("%s takes %.2f damage (%s), health %.2f/%.2f", name, event.getAmount(), source.type, health, func_110138_aP()));
        if (health <= 0)
            onDeath(source);
        return true;
    }

    public void onDeath(DamageSource source)
    {
        health = 0;
        isDead = true;
        System.out.println(name + " dies");
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        if (drop != null)
        {
            // The drop spawns directly, with no LivingDropsEvent as Forge would post.
            Entity item = new Entity(field_70170_p, drop);
            item.field_70165_t = field_70165_t;
            item.field_70163_u = field_70163_u;
            item.field_70161_v = field_70161_v;
            field_70170_p.func_72838_d(item);
        }
    }
}
