/*
 * Storage for the player RPG capability: writes the level and XP into a compound tag under the
 * keys "Level" and "XP", and reads them back through setStats.
 */
package pilot.pilotsrpgmod.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class CapabilityRpgPlayer implements Capability.IStorage<IRpgPlayer>{

	@Override
	public NBTBase writeNBT(Capability<IRpgPlayer> capability, IRpgPlayer instance, EnumFacing side) {
	    NBTTagCompound nbt = new NBTTagCompound();
	    nbt.func_74768_a("Level", instance.getLevel());
	    nbt.func_74780_a("XP", instance.getXP());
	    return nbt;
	}

	@Override
	public void readNBT(Capability<IRpgPlayer> capability, IRpgPlayer instance, EnumFacing side, NBTBase nbt) {
		// Casts the tag to NBTTagCompound, so it expects the shape writeNBT produces; any other
		// tag type throws ClassCastException.
		instance.setStats(((NBTTagCompound)nbt).func_74762_e("Level"), 
				((NBTTagCompound)nbt).func_74769_h("XP"));
	}

}
