/*
 * Client-side proxy that passes pre-init and init through to CommonProxy and registers a
 * GuiOverlay after init when SimpleRPG.RenderOverlay is set. On the client side it resolves
 * message contexts to values held in mc and otherwise defers to CommonProxy.
 */
package pilot.simplerpg.proxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import pilot.simplerpg.GuiOverlay;
import pilot.simplerpg.SimpleRPG;

public class ClientProxy extends CommonProxy {
    /**
     * Set once when the proxy is built; both context lookups below read it.
     */
    private final Minecraft mc = Minecraft.func_71410_x();

    public ClientProxy() {
    }

    @Override
    public void PreInit(FMLPreInitializationEvent e) {
        super.PreInit(e);
    }

    @Override
    public void Init(FMLInitializationEvent e) {
        super.Init(e);
    }

    @Override
    public void PostInit(FMLPostInitializationEvent e) {
        // The flag is checked only here, and there is no super call, so CommonProxy's PostInit
        // does not run.
        if (SimpleRPG.RenderOverlay) {
            MinecraftForge.EVENT_BUS.register(new GuiOverlay(Minecraft.func_71410_x()));
        }

    }

    @Override
    public EntityPlayer getPlayerEntity(MessageContext ctx) {
        // Server-side contexts fall through to CommonProxy.
        return ctx.side.isClient() ? this.mc.field_71439_g : super.getPlayerEntity(ctx);
    }

    @Override
    public IThreadListener getThreadFromContext(MessageContext ctx) {
        return ctx.side.isClient() ? this.mc : super.getThreadFromContext(ctx);
    }

    @Override
    public void registerItemRenderer(Item item, int meta, String id) {
        // For example, id "sword" maps to MODID:sword with the "inventory" variant for that meta.
        ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(SimpleRPG.MODID + ":" + id, "inventory"));
    }
}
