/*
 * Implements a stick that casts one of four area spells on use, chosen by a per-player mode stored
 * in the IRpgPlayer capability. When player.func_70093_af() is true, a use cycles the mode instead
 * of casting. FIRE, LIGHTNING and VOID ray trace from the player's eyes to a block and act there,
 * while WIND acts around the player. Spell damage scales with the same level-based attack value
 * that the stats command prints, and each spell first pays its mana cost.
 */
package pilot.simplerpg.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import pilot.simplerpg.SimpleRPG;
import pilot.simplerpg.capabilities.IRpgPlayer;
import pilot.simplerpg.capabilities.RpgPlayerProvider;

public class ItemMagicStick extends Item
{
	public ItemMagicStick()
	{
		super();
        // The registry name matches the model name that ModItem passes to the renderer.
        this.field_77777_bU = 1;
        this.setRegistryName("magic_stick");
		this.func_77655_b("magicstick");
	}
 
    public ActionResult<ItemStack> func_77659_a(ItemStack itemstack, World world, EntityPlayer player, EnumHand hand) 
    {
    	// With magic disabled nothing happens, yet the method still returns SUCCESS at the end.
    	if(SimpleRPG.EnableMagic)
    	{
    		IRpgPlayer rpg = player.getCapability(RpgPlayerProvider.RPG_PLAYER_CAP, null);
	    	SimpleRPG.MagicMode mode = rpg.getMode();
	    	
	    	if(player.func_70093_af())
	    	{
	    		// The cycle runs PASSIVE, FIRE, LIGHTNING, WIND, VOID and back to PASSIVE, and an
	    		// unknown mode also resets to PASSIVE. This switch is not behind the field_72995_K
	    		// check that the spells use.
	    		switch(mode)
		    	{
		    		case PASSIVE: rpg.setMode(SimpleRPG.MagicMode.FIRE); break;
		    		case FIRE: rpg.setMode(SimpleRPG.MagicMode.LIGHTNING); break;
		    		case LIGHTNING: rpg.setMode(SimpleRPG.MagicMode.WIND); break;
		    		case WIND: rpg.setMode(SimpleRPG.MagicMode.VOID); break;
		    		case VOID: rpg.setMode(SimpleRPG.MagicMode.PASSIVE); break;
		    		default: rpg.setMode(SimpleRPG.MagicMode.PASSIVE); break;
		    	}
	    	}
	    	else if(mode == SimpleRPG.MagicMode.FIRE)
	    	{
	    		// Spells run only where field_72995_K is false. The ManaCosts indexes are 0 for
	    		// fire, 1 for lightning, 2 for void and 3 for wind.
	    		if(!world.field_72995_K)
	    		{
	    			if(rpg.getMana() < SimpleRPG.ManaCosts[0])
	    			{
	    				return new ActionResult<ItemStack>(EnumActionResult.FAIL, itemstack);
	    			}
	    			// Mana is taken before the ray trace, so a cast whose trace returns null or
	    			// hits an entity still costs ManaCosts[0].
	    			rpg.addMana(-SimpleRPG.ManaCosts[0]);
	    			
		    		RayTraceResult trace = func_77621_a(world, player, false);
		    		if(trace == null || trace.field_72313_a == RayTraceResult.Type.ENTITY)
		    		{
		    			return new ActionResult<ItemStack>(EnumActionResult.FAIL, itemstack);
		    		}
		    		
		    		// Looping over a copy keeps changes to the world's entity list, such as those
		    		// the damage below may cause, from affecting the iteration.
		    		List<Entity> loaded = new ArrayList<Entity>(world.field_72996_f);
		    		for(Entity e :  loaded)
		    		{
		    			if(e != null)
		    			{
		    				if(e instanceof EntityLivingBase)
		    				{
		    					EntityLivingBase living = (EntityLivingBase)e;
		    					
		    					// Every living entity within 5 blocks of the hit block is struck;
		    					// unlike WIND, no check skips the caster.
		    					if(Math.sqrt(living.func_174831_c(trace.func_178782_a())) <= 5.0)
		    					{
		    						double atk = Math.floor(
				            			Math.min(
				            				(1.0f+SimpleRPG.AttackFlat*(rpg.getLevel()-1))*(1.0f+SimpleRPG.AttackRate*(rpg.getLevel()-1)), SimpleRPG.MaxAttack
				            			)
					            	);
		    						
				    				// Each attack point adds 10%: with atk 5, the hit deals 1.5
				    				// times BaseDamages[0].
				    				float amt = (float)SimpleRPG.BaseDamages[0]*(float)(1.0+atk*0.1);
				    				living.func_70097_a(DamageSource.field_76372_a, amt);
				    				// Burn time grows by up to 60% of FireTime at MaxLevel: with
				    				// FireTime 10 and level 25 of 50, the result is 10 +
				    				// (int)(0.5*6) = 13.
				    				living.func_70015_d(
				    					SimpleRPG.FireTime+((int)((double)rpg.getLevel()/SimpleRPG.MaxLevel*(SimpleRPG.FireTime*0.6)))
				    				);
		    					}
		    				}
		    			}
		    		}
	    		}
	    	}
	    	else if(mode == SimpleRPG.MagicMode.LIGHTNING)
	    	{
	    		if(!world.field_72995_K)
	    		{
	    			if(rpg.getMana() < SimpleRPG.ManaCosts[1])
	    			{
	    				return new ActionResult<ItemStack>(EnumActionResult.FAIL, itemstack);
	    			}
	    			rpg.addMana(-SimpleRPG.ManaCosts[1]);
	    			
		    		RayTraceResult trace = func_77621_a(world, player, false);
		    		if(trace == null || trace.field_72313_a == RayTraceResult.Type.ENTITY)
		    		{
		    			return new ActionResult<ItemStack>(EnumActionResult.FAIL, itemstack);
		    		}
		    		
		    		BlockPos pos = trace.func_178782_a();
		    		// The bolt is placed one block above the hit block, using the block's integer
		    		// coordinates.
		    		EntityLightningBolt bolt = new EntityLightningBolt(world, pos.func_177958_n(), pos.func_177956_o()+1, pos.func_177952_p(), false);
		    		world.func_72838_d(bolt);
	    		}
	    	}
	    	else if(mode == SimpleRPG.MagicMode.VOID)
	    	{
	    		if(!world.field_72995_K)
	    		{
	    			if(rpg.getMana() < SimpleRPG.ManaCosts[2])
	    			{
	    				return new ActionResult<ItemStack>(EnumActionResult.FAIL, itemstack);
	    			}
	    			rpg.addMana(-SimpleRPG.ManaCosts[2]);
	    			
		    		RayTraceResult trace = func_77621_a(world, player, false);
		    		if(trace == null || trace.field_72313_a == RayTraceResult.Type.ENTITY)
		    		{
		    			return new ActionResult<ItemStack>(EnumActionResult.FAIL, itemstack);
		    		}
		    		
		    		List<Entity> loaded = new ArrayList<Entity>(world.field_72996_f);
		    		for(Entity e :  loaded)
		    		{
		    			if(e != null)
		    			{
		    				if(e instanceof EntityLivingBase)
		    				{
		    					EntityLivingBase living = (EntityLivingBase)e;
		    					
		    					// The radius is smaller than FIRE's: 3 blocks around the hit
		    					// block, with the caster not excluded.
		    					if(Math.sqrt(living.func_174831_c(trace.func_178782_a())) <= 3.0)
		    					{
		    						double atk = Math.floor(
				            			Math.min(
				            				(1.0f+SimpleRPG.AttackFlat*(rpg.getLevel()-1))*(1.0f+SimpleRPG.AttackRate*(rpg.getLevel()-1)), SimpleRPG.MaxAttack
				            			)
					            	);
		    						
				    				float amt = (float)SimpleRPG.BaseDamages[1]*(float)(1.0+atk*0.1);
				    				living.func_70097_a(DamageSource.field_76380_i, amt);
			    					// The factor ranges from 1 at level 0 to 2 at MaxLevel, so
			    					// BlindTime 100 at half of MaxLevel gives 150.
			    					double durationModif = 1.0+(double)rpg.getLevel()/SimpleRPG.MaxLevel;
			    					
				    				living.func_70690_d(new PotionEffect(Potion.func_188412_a(15), (int)(SimpleRPG.BlindTime*(durationModif)), 0));
				    				// The second effect uses amplifier 1 and the first uses
				    				// amplifier 0.
				    				living.func_70690_d(new PotionEffect(Potion.func_188412_a(2), (int)(SimpleRPG.SlowTime*(durationModif)), 1));
		    					}
		    				}
		    			}
		    		}
	    		}
	    	}
	    	else if(mode == SimpleRPG.MagicMode.WIND)
	    	{
	    		if(!world.field_72995_K)
	    		{
	    			if(rpg.getMana() < SimpleRPG.ManaCosts[3])
	    			{
	    				return new ActionResult<ItemStack>(EnumActionResult.FAIL, itemstack);
	    			}
	    			rpg.addMana(-SimpleRPG.ManaCosts[3]);
	    			
		    		// WIND needs no ray trace; it is centred on the player, and once the mana
		    		// check passes the cost is always spent.
		    		List<Entity> loaded = new ArrayList<Entity>(world.field_72996_f);
		    		for(Entity e :  loaded)
		    		{
		    			if(e != null)
		    			{
		    				if(e instanceof EntityLivingBase)
		    				{
		    					// The caster is excluded, so only other living entities within 8
		    					// blocks are hit.
		    					if(!e.equals(player))
		    					{
		    						EntityLivingBase living = (EntityLivingBase)e;
				    				
				    				if(living.func_70032_d(player) <= 8.0)
				    				{
				    					double atk = Math.floor(
				            			Math.min(
				            				(1.0f+SimpleRPG.AttackFlat*(rpg.getLevel()-1))*(1.0f+SimpleRPG.AttackRate*(rpg.getLevel()-1)), SimpleRPG.MaxAttack
				            			)
						            	);
				    					
							    		float amt = (float)SimpleRPG.BaseDamages[2]*(float)(1.0+atk*0.1);
							    		living.func_70097_a(DamageSource.field_76379_h, amt);
							    		// The push has zero x and z components, with WindStrength
							    		// as its middle component.
							    		living.func_70024_g(0.0, SimpleRPG.WindStrength, 0.0);
				    				}
		    					}
		    				}
		    			}
		    		}
	    		}
	    	}
    	}
    	
    	return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, itemstack);
    }
	
	// Ray trace along the player's look vector; on the server the reach is scaled far beyond block reach
	protected RayTraceResult func_77621_a(World worldIn, EntityPlayer playerIn, boolean useLiquids)
    {
        float pitch = playerIn.field_70125_A;
        float yaw = playerIn.field_70177_z;
        double x = playerIn.field_70165_t;
        double y = playerIn.field_70163_u + playerIn.func_70047_e();
        double z = playerIn.field_70161_v;
        Vec3d start = new Vec3d(x, y, z);
        // 0.017453292 is pi/180, which converts the angles to radians.
        float yawCos = MathHelper.func_76134_b(-yaw * 0.017453292F - (float)Math.PI);
        float yawSin = MathHelper.func_76126_a(-yaw * 0.017453292F - (float)Math.PI);
        float pitchCos = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        float lookY = MathHelper.func_76126_a(-pitch * 0.017453292F);
        // The horizontal parts are scaled by the pitch cosine, so the look vector stays unit
        // length.
        float lookX = yawSin * pitchCos;
        float lookZ = yawCos * pitchCos;
        double reach = 5.0D;
        
        if (playerIn instanceof EntityPlayerMP)
        {
            // On the server the player's block reach is multiplied by 16, so a reach of 5 traces
            // 80 blocks; elsewhere the reach stays 5.
            reach = ((EntityPlayerMP)playerIn).field_71134_c.getBlockReachDistance()*16;
        }
        
        Vec3d end = start.func_72441_c(lookX * reach, lookY * reach, lookZ * reach);
        
        // Callers here pass useLiquids as false, so the fourth argument is true.
        return worldIn.func_147447_a(start, end, useLiquids, !useLiquids, false);
    }
}
