/*
 * Server proxy whose Init just runs the shared CommonProxy setup.
 */
package pilot.simplerpg.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;

public class ServerProxy extends CommonProxy
{
	@Override
	public void Init(FMLInitializationEvent e)
	{
		super.Init(e);
	}
}
