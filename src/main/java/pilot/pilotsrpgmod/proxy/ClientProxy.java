package pilot.pilotsrpgmod.proxy;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import pilot.pilotsrpgmod.GuiOverlay;
import pilot.pilotsrpgmod.PilotsRPG;

public class ClientProxy extends CommonProxy {
    private final Minecraft mc = Minecraft.func_71410_x();

    public ClientProxy() {
    }

    @Override
    public void PreInit(FMLPreInitializationEvent e) {
    }

    @Override
    public void Init(FMLInitializationEvent e) {
    }

    @Override
    public void PostInit(FMLPostInitializationEvent e) {
        if (PilotsRPG.RenderOverlay) {
            // The overlay is hooked up only when RenderOverlay is set at post-init.
            MinecraftForge.EVENT_BUS.register(new GuiOverlay(Minecraft.func_71410_x()));
        }

    }

    @Override
    public EntityPlayer getPlayerEntity(MessageContext ctx) {
        // Client-bound messages take the player from the cached Minecraft instance; other sides
        // defer to CommonProxy.
        return (EntityPlayer)(ctx.side.isClient() ? this.mc.field_71439_g : super.getPlayerEntity(ctx));
    }

    @Override
    public IThreadListener getThreadFromContext(MessageContext ctx) {
        // On the client, the Minecraft instance is the listener that queued message work runs on.
        return (IThreadListener)(ctx.side.isClient() ? this.mc : super.getThreadFromContext(ctx));
    }
}
