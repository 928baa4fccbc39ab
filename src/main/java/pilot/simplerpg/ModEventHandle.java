/*
 * Server-side RPG rules, wired in through Forge events, with all per-player state kept in the
 * IRpgPlayer capability. It attaches that capability to player entities. It advances each server
 * player's state on every living update and sends the player a SyncRpgData packet. XP is awarded
 * either on kill or on damage, depending on DamageBasedXP. The hurt handler also scales damage by
 * level and a random factor, and lets passive-mode players spend mana to reduce damage taken.
 * Player cloning copies or reduces stats according to DeathMode. Both XP formulas share a
 * five-entry difficulty multiplier table.
 */
package pilot.simplerpg;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import pilot.simplerpg.capabilities.IRpgPlayer;
import pilot.simplerpg.capabilities.RpgPlayerProvider;
import pilot.simplerpg.packet.PacketDispatcher;
import pilot.simplerpg.packet.client.SyncRpgData;

public class ModEventHandle
{
    /**
     * The key the provider is registered under on each player; it is used only in
     * attachPlayerCapabilities.
     */
    public static final ResourceLocation RPG_PLAYER_CAP = new ResourceLocation(SimpleRPG.MODID, "RpgPlayer");

    @SubscribeEvent
    /*
        Event that triggers whenever a capability is attached to an entity, acts to add
        RPG properties to a player.
     */
    public void attachPlayerCapabilities(AttachCapabilitiesEvent<Entity> e)
    {
        if (!(e.getObject() instanceof EntityPlayer))//Only need this attached to players!
            return;
        e.addCapability(RPG_PLAYER_CAP, new RpgPlayerProvider());
    }

    @SubscribeEvent
    /*
        Updates the server player's RPG state every tick and syncs it to the client
     */
    public void onPlayerUpdate(LivingEvent.LivingUpdateEvent e)
    {
        // Client-side player entities and non-players are skipped, so updating and syncing happen
        // once per server player per update.
        if(!(e.getEntityLiving() instanceof EntityPlayerMP))
            return;
        EntityPlayer p = (EntityPlayer)e.getEntityLiving();
        IRpgPlayer rpg = p.getCapability(RpgPlayerProvider.RPG_PLAYER_CAP, null);

        rpg.update(p);
        // The sync is sent after update, so the client receives the post-update values on every
        // update.
        PacketDispatcher.sendTo(new SyncRpgData(e.getEntity().getCapability(RpgPlayerProvider.RPG_PLAYER_CAP, null)), (EntityPlayerMP)e.getEntity());
    }

    @SubscribeEvent
    /*
        Sync player properties when the player joins a world
     */
    public void onEntityJoinWorld(EntityJoinWorldEvent e)
    {
        // Sends an initial sync so the client has values as soon as the player enters a world,
        // before the first update packet.
        if(e.getEntity() instanceof EntityPlayerMP)
            PacketDispatcher.sendTo(new SyncRpgData(e.getEntity().getCapability(RpgPlayerProvider.RPG_PLAYER_CAP, null)), (EntityPlayerMP)e.getEntity());
    }

    @SubscribeEvent
    /*
        When an entity is killed by a player, award the player with xp. This should only
        run if DamageBasedXP is false
     */
    public void onEntityDeath(LivingDeathEvent e)
    {
        // When DamageBasedXP is on, entityHurt awards XP instead; returning here keeps a kill from
        // counting twice.
        if(SimpleRPG.DamageBasedXP)
            return;
        if(e.getSource().func_76364_f() instanceof EntityPlayerMP)
        {
            EntityPlayer p = (EntityPlayer)e.getSource().func_76364_f();
            EntityLivingBase entity = e.getEntityLiving();

            IRpgPlayer rpg = p.getCapability(RpgPlayerProvider.RPG_PLAYER_CAP, null);
            // For example, with func_110138_aP 20, HealthVal 1, attack 3, AttackVal 2, armor 2 and
            // ArmorVal 0.1, this gives (20 + 6) * 1.2 = 31.2 before the difficulty multiplier.
            double val = entity.func_110138_aP()*SimpleRPG.HealthVal;
            if(entity.func_110148_a(SharedMonsterAttributes.field_111264_e)!=null)
                val+=entity.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e()*SimpleRPG.AttackVal;
            val*=(1+entity.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e()*SimpleRPG.ArmorVal);
            World world = entity.field_70170_p;
            // Table indices are PEACEFUL 0, EASY 1, NORMAL 2, HARD 3, and 4 for HARD in the branch
            // marked hardcore.
            if(world.func_175659_aa() == EnumDifficulty.PEACEFUL)
                val*=SimpleRPG.DifficultyMultipliers[0];
            else if(world.func_175659_aa() == EnumDifficulty.EASY)
                val*=SimpleRPG.DifficultyMultipliers[1];
            else if(world.func_175659_aa() == EnumDifficulty.NORMAL)
                val*=SimpleRPG.DifficultyMultipliers[2];
            else if(world.func_175659_aa() == EnumDifficulty.HARD)
            {
                if(!world.func_72912_H().func_76093_s())
                    val*=SimpleRPG.DifficultyMultipliers[3];
                else//Hardcore diff
                    val*=SimpleRPG.DifficultyMultipliers[4];
            }
            rpg.addXP(val);
        }
    }

    @SubscribeEvent
    /*
        The big one. This event is responsible for managing LivingHurtEvent, which is anytime
        a living entity is damage'd. First, it alters the outgoing damage based on properties
        of the RPG player such as damage scaling and random range. Next, it awards the
        player with xp if DamageBasedXP is true. Lastly, it will deplete mana instead of health
        if the player is in passive mode.
     */
    public void entityHurt(LivingHurtEvent e)
    {
        DamageSource source = e.getSource();
        float amt = e.getAmount();

        if(source.func_76364_f() instanceof EntityPlayerMP)
        {
            EntityPlayer p = (EntityPlayer)source.func_76364_f();
            IRpgPlayer rpg = p.getCapability(RpgPlayerProvider.RPG_PLAYER_CAP, null);
            // Level scaling, floored and capped at MaxAttack. For example, level 5 with AttackFlat
            // 0.5 and AttackRate 0.1 gives floor(3 * 1.4) = 4. A hit above 1 is then multiplied by
            // 1.4, and a hit of 1 or less gets +0.4 instead.
            double atk = Math.floor(Math.min((1+SimpleRPG.AttackFlat*(rpg.getLevel()-1))*(1+SimpleRPG.AttackRate*(rpg.getLevel()-1)), SimpleRPG.MaxAttack));
            if(amt>1)
                amt*=(1+atk*0.1);
            else
                amt+=atk*0.1;
        }
        // Applied to every hurt event, from any source and to any target, including players: a
        // factor in [BaseAttack, BaseAttack + AttackVar).
        amt*=(new Random().nextDouble()*SimpleRPG.AttackVar+SimpleRPG.BaseAttack);

        // XP is computed from the damage after scaling and randomness, but before passive-mode
        // absorption below.
        if(SimpleRPG.DamageBasedXP && source.func_76364_f() instanceof EntityPlayerMP)
        {
            EntityPlayer p = (EntityPlayer)source.func_76364_f();
            EntityLivingBase entity = e.getEntityLiving();

            IRpgPlayer rpg = p.getCapability(RpgPlayerProvider.RPG_PLAYER_CAP, null);
            // For example, amt 10, DamageVal 1, HealthVal 1, func_110138_aP 20, ArmorVal 0.5 and
            // armor 4 give 10 * 3 * 1.4 = 42 before the attack and difficulty factors.
            double val = amt*SimpleRPG.DamageVal*(1+SimpleRPG.HealthVal*entity.func_110138_aP()*0.1)*(1+SimpleRPG.ArmorVal*entity.func_70658_aO()*0.2);
            if(entity.func_110148_a(SharedMonsterAttributes.field_111264_e)!=null)
                val*=(1+entity.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e()*SimpleRPG.AttackVal*0.4);
            World world = entity.field_70170_p;
            if(world.func_175659_aa() == EnumDifficulty.PEACEFUL)
                val*=SimpleRPG.DifficultyMultipliers[0];
            else if(world.func_175659_aa() == EnumDifficulty.EASY)
                val*=SimpleRPG.DifficultyMultipliers[1];
            else if(world.func_175659_aa() == EnumDifficulty.NORMAL)
                val*=SimpleRPG.DifficultyMultipliers[2];
            else if(world.func_175659_aa() == EnumDifficulty.HARD)
            {
                if(!world.func_72912_H().func_76093_s())
                    val*=SimpleRPG.DifficultyMultipliers[3];
                else//Hardcore diff
                    val*=SimpleRPG.DifficultyMultipliers[4];
            }
            rpg.addXP(val);
        }

        if(e.getEntityLiving() instanceof EntityPlayerMP)
        {
            EntityPlayer player = (EntityPlayer)e.getEntityLiving();
            IRpgPlayer rpg = player.getCapability(RpgPlayerProvider.RPG_PLAYER_CAP, null);
            // With HealthConversion 2 and a 10-damage hit, the cost is 10 mana. With 10 mana,
            // damage drops to 5 and mana to 0. With only 6 mana, all 6 is spent and damage becomes
            // 10 - 3 = 7.
            if(rpg.getMode() == SimpleRPG.MagicMode.PASSIVE)
            {
                if(rpg.getMana()>=amt*SimpleRPG.HealthConversion*0.5)
                {
                    rpg.addMana(-amt*SimpleRPG.HealthConversion*0.5);
                    amt *= 0.5;//50% damage absorption
                }
                else
                {
                    amt-=rpg.getMana()*(1.0/SimpleRPG.HealthConversion);
                    rpg.setMana(0.0);
                }
            }
        }

        // Every adjustment above lands in this single write-back; steps skipped for the event
        // leave amt as it was.
        e.setAmount(amt);
    }

    @SubscribeEvent
    /*
        When a player is cloned, carry the original player's RPG properties over
        to the new one, on death depending on DeathMode
     */
    public void playerCloned(PlayerEvent.Clone e)
    {
        EntityPlayer newplayer = e.getEntityPlayer();
        EntityPlayer old = e.getOriginal();

        // In LOOSE mode, or for any unrecognised DeathMode, the new player keeps its fresh
        // capability values.
        if(e.isWasDeath() && !SimpleRPG.DeathMode.equals("LOOSE"))
        {
            IRpgPlayer newrpg = newplayer.getCapability(RpgPlayerProvider.RPG_PLAYER_CAP, null);
            IRpgPlayer oldrpg = old.getCapability(RpgPlayerProvider.RPG_PLAYER_CAP, null);

            try
            {
                // A numeric DeathMode is the fraction of current-level progress lost; the level is
                // kept and XP never drops below the previous threshold. For example, with
                // req(level-1)=100 and xp=160, "0.5" gives 130 and "1" gives 100.
                double percentLoss = Double.valueOf(SimpleRPG.DeathMode);
                double newVal = Math.max(oldrpg.getXPReq(oldrpg.getLevel()-1), oldrpg.getXP() - percentLoss*(oldrpg.getXP() - oldrpg.getXPReq(oldrpg.getLevel()-1)));
                newrpg.setStats(oldrpg.getLevel(), newVal);
            }
            catch (NumberFormatException ex)
            {
                // KEEP always copies the stats. KEEPINVENTORY copies them only when the old
                // world's keepInventory rule is on.
                if(SimpleRPG.DeathMode.equals("KEEP") ||
                        (SimpleRPG.DeathMode.equals("KEEPINVENTORY") && old.field_70170_p.func_82736_K().func_82766_b("keepInventory")))
                {
                    newrpg.setStats(oldrpg.getLevel(), oldrpg.getXP());
                }
            }
        }
        else if(!e.isWasDeath())
        {
                // A clone that is not from death always copies the level and XP unchanged.
                IRpgPlayer newrpg = newplayer.getCapability(RpgPlayerProvider.RPG_PLAYER_CAP, null);
                IRpgPlayer oldrpg = old.getCapability(RpgPlayerProvider.RPG_PLAYER_CAP, null);
                newrpg.setStats(oldrpg.getLevel(), oldrpg.getXP());
        }
    }
}
