package pilot.simplerpg.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

/**
 * Only level, XP, mana and max mana are written to NBT. The magic mode is not stored.
 */
public class CapabilityRpgPlayer implements Capability.IStorage<IRpgPlayer>
{
	@Override
	public NBTBase writeNBT(Capability<IRpgPlayer> capability, IRpgPlayer instance, EnumFacing side)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		
		nbt.func_74768_a("Level", instance.getLevel());
		nbt.func_74780_a("XP", instance.getXP());
		nbt.func_74780_a("Mana", instance.getMana());
		nbt.func_74780_a("MaxMana", instance.getMaxMana());
		
		return nbt;
	}

	@Override
	public void readNBT(Capability<IRpgPlayer> capability, IRpgPlayer instance, EnumFacing side, NBTBase nbt)
	{
		// The casts assume the compound that writeNBT produced. Mana is set last, and setMana cuts
		// it down to the max mana, the saved one or, if that is less, the instance's.
		instance.setStats(((NBTTagCompound) nbt).func_74762_e("Level"), ((NBTTagCompound) nbt).func_74769_h("XP"));
		instance.setMaxMana(Math.max(instance.getMaxMana(), ((NBTTagCompound) nbt).func_74769_h("MaxMana")));
		
		instance.setMana(((NBTTagCompound) nbt).func_74769_h("Mana"));
	}
	
}
