/*
 * Server-side proxy whose only change is an empty Init, which skips the inherited CommonProxy
 * Init.
 */
package pilot.pilotsrpgmod.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;

public class ServerProxy extends CommonProxy {
    public ServerProxy() {
    }

    @Override
    public void Init(FMLInitializationEvent e) {
    }
}
