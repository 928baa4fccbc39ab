/*
 * Draws a custom client HUD from Forge overlay events, configured by static settings in SimpleRPG.
 * Before vanilla draws, it can replace the armor and health elements with its own icons and a bar
 * with a number label, then cancel the vanilla element. After vanilla draws the experience
 * element, it adds the RPG XP bar with XP and level labels, and a mana bar and mode label when a
 * magic stick is held or mana is not full. All drawing goes through rect and string, which resolve
 * negative coordinates against the far screen edges. The only instance state is the Minecraft
 * handle; each call builds a fresh ScaledResolution.
 */
package pilot.simplerpg;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import pilot.simplerpg.capabilities.IRpgPlayer;
import pilot.simplerpg.capabilities.RpgPlayerProvider;
import pilot.simplerpg.item.ItemMagicStick;

@SideOnly(Side.CLIENT)
/*
    Basic GUI implementation for the purpose of displaying player XP/level.
 */
public class GuiOverlay extends Gui
{
    /**
     * The only instance state: the player, the font and the texture manager are all read through
     * this handle on every frame.
     */
    private Minecraft mc;

    public GuiOverlay(Minecraft mc)
    {
        this.mc = mc;
    }

    @SubscribeEvent
    public void renderHealth(RenderGameOverlayEvent.Pre e)
    {
        // With the setting off, nothing is cancelled, so the vanilla armor and health draw
        // unchanged; every other element type also falls through untouched.
        if(!SimpleRPG.CustomHealthBar)
            return;
        if(e.getType()==RenderGameOverlayEvent.ElementType.ARMOR)
        {
            ScaledResolution res = new ScaledResolution(mc);
            // Left edge of a 182-pixel strip centred on half of res.func_78326_a(). The mana bar
            // below uses the same offset, so the two line up.
            int left = res.func_78326_a() / 2 - 91;

            int armor = mc.field_71439_g.func_70658_aO();

            int top = res.func_78328_b() - 39;

            // maxHealth is fixed at 20, so rows = ceil(10 / 10) = 1, rowSpacing = max(10 - (1 -
            // 2), 3) = 11, and armorY = top - 0 - 10 = top - 10.
            float maxHealth = 20.0F;
            int rows =  MathHelper.func_76123_f((maxHealth / 2) / 10.0F);
            int rowSpacing = Math.max(10 - (rows - 2), 3);

            int armorY = top - (rows - 1) * rowSpacing - 10;

            // Ten icons 8 pixels apart, each worth 2 points. For armor 7, indices 0 to 2 (1, 3, 5
            // < 7) get the full icon at u=34, index 3 (7 == 7) gets the half icon at u=25, and
            // indices 4 to 9 get the empty icon at u=16. Armor 0 draws nothing.
            for (int index = 0; index < 10; index++)
            {
                if (armor > 0)
                {
                    int x = left + (index * 8);
                    if (index * 2 + 1 < armor)
                        func_73729_b(x, armorY, 34, 9, 9, 9);
                    if (index * 2 + 1 == armor)
                        func_73729_b(x, armorY, 25, 9, 9, 9);
                    if (index * 2 + 1 > armor)
                        func_73729_b(x, armorY, 16, 9, 9, 9);
                }
            }
            // Cancelling stops vanilla from drawing its own armor row on top of these icons.
            e.setCanceled(true);
        }
        else if(e.getType()==RenderGameOverlayEvent.ElementType.HEALTH)
        {
            FontRenderer font = mc.field_71466_p;
            ScaledResolution res = new ScaledResolution(mc);
            int width = res.func_78326_a();
            int height = res.func_78328_b();

            // The fill fraction divides the first player value by the second. The label's left
            // number also adds func_110139_bj, so the text can show more than the fill does.
            double percent = mc.field_71439_g.func_110143_aJ()/mc.field_71439_g.func_110138_aP();
            String str = String.format("%.0f/%.0f", mc.field_71439_g.func_110143_aJ()+mc.field_71439_g.func_110139_bj(), mc.field_71439_g.func_110138_aP());
            // 79 is the inner bar width. A label wider than that drops its "/max" part and keeps
            // only the current total.
            if(font.func_78256_a(str)>79)
                str = String.format("%.0f", mc.field_71439_g.func_110143_aJ()+mc.field_71439_g.func_110139_bj());

            // Outer 81x9 frame, inner 79x7 track, then a fill truncated to percent*79 pixels; for
            // example, 0.5 gives 39 pixels.
            rect(width/2-91, height-40, 81, 9, 0x7F000000);
            rect(width/2-90, height-39, 79, 7, 0x3F000000);
            rect(width/2-90, height-39, (int)(percent*79), 7, 0xBFFF0000);
            string(str, width/2-90, height-39, 0xFFFFFF);
            // Resets the colour to opaque white and rebinds field_110324_m, so elements drawn
            // after this cancelled one start from that state.
            GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
            mc.func_110434_K().func_110577_a(field_110324_m);
            e.setCanceled(true);
        }
    }

    @SubscribeEvent
    /*
        Triggers when an event is posted, uses the event type to decide if this should run
     */
    public void render(RenderGameOverlayEvent.Post e)
    {
        // Only the experience element is handled. It runs in Post, so it draws over whatever
        // vanilla drew there.
        if(e.getType()!=RenderGameOverlayEvent.ElementType.EXPERIENCE)
            return;

        IRpgPlayer rpg = mc.field_71439_g.getCapability(RpgPlayerProvider.RPG_PLAYER_CAP, null);
        // Without the capability, nothing is drawn, including the mana section.
        if(rpg==null)
            return;

        FontRenderer font = mc.field_71466_p;
        ScaledResolution res = new ScaledResolution(mc);

        //XP bar is basically a rectangle starting from the x,y of the top left corner as well as width and height
        int xpBarWidth = (int)(Math.abs(SimpleRPG.XpBarWidth)*res.func_78326_a()), xpBarHeight = (int)(Math.abs(SimpleRPG.XpBarHeight)*res.func_78328_b());
        // By default the size settings are fractions of the screen; for example, 0.25 of a
        // 400-wide screen gives 100. PIXELS mode uses them as pixel counts. Math.abs is needed
        // because the sign only picks the fill direction.
        if(SimpleRPG.SizeMode.equals("PIXELS"))
        {
            xpBarWidth = (int)Math.abs(SimpleRPG.XpBarWidth);
            xpBarHeight = (int)Math.abs(SimpleRPG.XpBarHeight);
        }
        // Progress is measured within the current level. For example, with req(level-1)=100,
        // req(level)=250 and xp=160, the label reads "XP: 60.00/150.00" and percent is 60/150 =
        // 0.4.
        String str = String.format("XP: %.2f/%.2f", rpg.getXP() - rpg.getXPReq(rpg.getLevel()-1), rpg.getXPReq(rpg.getLevel()) - rpg.getXPReq(rpg.getLevel()-1));
        double percent = (rpg.getXP() - rpg.getXPReq(rpg.getLevel()-1))/(rpg.getXPReq(rpg.getLevel()) - rpg.getXPReq(rpg.getLevel()-1));
        // At the level cap or with infinite XP, the bar is forced full and the label replaced, so
        // the level span is never shown.
        if(rpg.getLevel()>=SimpleRPG.MaxLevel || rpg.getXP()==Double.POSITIVE_INFINITY)
        {
            percent = 1.0;
            str = "XP: MAX LEVEL";
        }

        // A frame plus a track inset 1 pixel on each side. XpBarX and XpBarY pass through rect, so
        // negative values anchor the bar to the right or bottom.
        rect(SimpleRPG.XpBarX, SimpleRPG.XpBarY, xpBarWidth, xpBarHeight, 0x7F000000);
        rect(SimpleRPG.XpBarX+1, SimpleRPG.XpBarY+1, xpBarWidth-2, xpBarHeight-2, 0x3F000000);
        // The orientation compares the raw setting magnitudes, not the computed pixel sizes. The
        // sign of XpBarWidth (horizontal) or XpBarHeight (vertical) then picks which end the fill
        // grows from.
        if(Math.abs(SimpleRPG.XpBarWidth)>=Math.abs(SimpleRPG.XpBarHeight))//Wider
        {
            // When the width is negative, the fill is shifted past the unfilled part. With a
            // 100-wide bar and percent 0.4, the track is 98, so the fill is 39 wide and starts at
            // X + (int)(0.6*98) + 2 = X + 60.
            if(SimpleRPG.XpBarWidth>0)//Start on left
                rect(SimpleRPG.XpBarX+1, SimpleRPG.XpBarY+1, (int) (percent * (xpBarWidth - 2)), xpBarHeight-2, 0x7FB6FF00);
            else//Start on right, negatives
                rect(SimpleRPG.XpBarX + (int)((1-percent)*(xpBarWidth-2))+2, SimpleRPG.XpBarY+1, (int) (percent * (xpBarWidth - 2)), xpBarHeight-2, 0x7FB6FF00);
            // A bar placed from the top gets its labels below it; one placed from the bottom gets
            // them height+4 above. The XP text is right-aligned to the bar's right edge, and the
            // level text sits at its left edge.
            if(SimpleRPG.XpBarY>=0)//Draw under the XP bar
            {
                rect(SimpleRPG.XpBarX + xpBarWidth - font.func_78256_a(str) - 1, SimpleRPG.XpBarY + xpBarHeight, font.func_78256_a(str) + 1, 9, 0x7F000000);
                string(str, SimpleRPG.XpBarX + xpBarWidth - font.func_78256_a(str), SimpleRPG.XpBarY + xpBarHeight + 1, 0xFFFFFF);

                // str is reused for the level label, so the XP label must be measured and drawn
                // before this reassignment.
                str = String.format("Level: %d", rpg.getLevel());
                rect(SimpleRPG.XpBarX, SimpleRPG.XpBarY+xpBarHeight, font.func_78256_a(str) + 1, 9, 0x7F000000);
                string(str, SimpleRPG.XpBarX+1, SimpleRPG.XpBarY + xpBarHeight+1, 0xFFFFFF);
            }
            else//draw above the XP bar
            {
                rect(SimpleRPG.XpBarX + xpBarWidth - font.func_78256_a(str) - 1, SimpleRPG.XpBarY - (xpBarHeight+4), font.func_78256_a(str) + 1, 9, 0x7F000000);
                string(str, SimpleRPG.XpBarX + xpBarWidth - font.func_78256_a(str), SimpleRPG.XpBarY - (xpBarHeight+4) + 1, 0xFFFFFF);

                str = String.format("Level: %d", rpg.getLevel());
                rect(SimpleRPG.XpBarX, SimpleRPG.XpBarY-(xpBarHeight+4), font.func_78256_a(str)+1, 9, 0x7F000000);
                string(str, SimpleRPG.XpBarX+1, SimpleRPG.XpBarY - (xpBarHeight+4)+1, 0xFFFFFF);
            }
        }
        else//Taller
        {
            // The vertical version of the same scheme: a positive height fills downward from the
            // top, and a negative one is offset by the unfilled part so it grows upward.
            if(SimpleRPG.XpBarHeight>0)//Start on top
                rect(SimpleRPG.XpBarX+1, SimpleRPG.XpBarY+1, xpBarWidth-2, (int)(percent * (xpBarHeight - 2)), 0x7FB6FF00);
            else//Start on bottom, negative
                rect(SimpleRPG.XpBarX+1, SimpleRPG.XpBarY + (int)((1-percent)*(xpBarHeight-2))+2, xpBarWidth-2, (int)(percent * (xpBarHeight - 2)), 0x7FB6FF00);
            // Labels go to the right of a left-anchored bar and to the left of a right-anchored
            // one. The XP text is at the bar's bottom and the level text at its top.
            if(SimpleRPG.XpBarX>=0)//Draw to the right
            {
                rect(SimpleRPG.XpBarX + xpBarWidth, SimpleRPG.XpBarY + xpBarHeight - 9, font.func_78256_a(str) + 1, 9, 0x7F000000);
                string(str, SimpleRPG.XpBarX + xpBarWidth + 1, SimpleRPG.XpBarY + xpBarHeight - 8, 0xFFFFFF);

                str = String.format("Level: %d", rpg.getLevel());
                rect(SimpleRPG.XpBarX + xpBarWidth, SimpleRPG.XpBarY, font.func_78256_a(str) + 1, 9, 0x7F000000);
                string(str, SimpleRPG.XpBarX + xpBarWidth + 1, SimpleRPG.XpBarY + 1, 0xFFFFFF);
            }
            else//Draw to the left
            {
                rect(SimpleRPG.XpBarX - (xpBarWidth + font.func_78256_a(str) - 4), SimpleRPG.XpBarY + xpBarHeight - 9, font.func_78256_a(str) + 1, 9, 0x7F000000);
                string(str, SimpleRPG.XpBarX - (xpBarWidth + font.func_78256_a(str) - 5), SimpleRPG.XpBarY + xpBarHeight - 8, 0xFFFFFF);

                str = String.format("Level: %d", rpg.getLevel());
                rect(SimpleRPG.XpBarX - (xpBarWidth + font.func_78256_a(str) - 4), SimpleRPG.XpBarY, font.func_78256_a(str) + 1, 9, 0x7F000000);
                string(str, SimpleRPG.XpBarX - (xpBarWidth + font.func_78256_a(str) - 5), SimpleRPG.XpBarY + 1, 0xFFFFFF);
            }
        }

        ItemStack held = mc.field_71439_g.func_184614_ca();
        // The mana section appears while an ItemMagicStick is in the main hand, or whenever mana
        // is below max even with an empty hand.
        if((held!=null&&held.func_77973_b() instanceof ItemMagicStick) || rpg.getMana()<rpg.getMaxMana()) {
            // Clamped to 1 so the fill never runs past the 180-pixel track. The bar occupies y 29
            // to 34, the number label sits just below it, and the mode label sits above at y 20.
            percent = Math.min(rpg.getMana() / rpg.getMaxMana(), 1.0);
            str = String.format("%.0f/%.0f", rpg.getMana(), rpg.getMaxMana());
            rect(res.func_78326_a() / 2 - 91, 29, 182, 5, 0x7F000000);
            rect(res.func_78326_a() / 2 - 90, 30, 180, 3, 0x3F000000);
            rect(res.func_78326_a() / 2 - 90, 30, (int) (180.0 * percent), 3, 0xBF0000FF);
            rect(res.func_78326_a() / 2 - 91, 34, font.func_78256_a(str) + 1, 9, 0x7F000000);
            string(str, res.func_78326_a() / 2 - 90, 35, 0xFFFFFF);

            str = String.format("Mode: %s", rpg.getMode().getName());
            rect(res.func_78326_a() / 2 - 91, 20, font.func_78256_a(str)+1, 9, 0x7F000000);
            string(str, res.func_78326_a() / 2 - 90, 21, 0xFFFFFF);
        }
    }

    /*
        Easily draw rectangle based on an x, y coordinate. Negative coordinates
        specify a distance from right/bottom edge instead of left/top.
     */
    public void rect(int x, int y, int width, int height, int color)
    {
        // A negative x is added to res.func_78326_a() and a negative y to res.func_78328_b();
        // width and height still extend right and down. For example, x=-100 with width 98 on a
        // 400-wide screen spans 300 to 398.
        ScaledResolution res = new ScaledResolution(mc);
        if(y<0)
        {
            if(x>=0)
                func_73734_a(x, res.func_78328_b()+y, x+width, res.func_78328_b()+y+height, color);
            else
                func_73734_a(res.func_78326_a()+x, res.func_78328_b()+y, res.func_78326_a()+x+width, res.func_78328_b()+y+height, color);
        }
        else
        {
            if(x>=0)
                func_73734_a(x, y, x+width, y+height, color);
            else
                func_73734_a(res.func_78326_a()+x, y, res.func_78326_a()+x+width, y+height, color);
        }
    }

    /*
        Easily draw string based on an x, y coordinate. Negative coordinates
        specify a distance from right/bottom edge instead of left/top.
     */
    public void string(String text, int x, int y, int color)
    {
        // Uses the same edge resolution as rect, so a label passed the same coordinates as its
        // backing rectangle lands on it.
        FontRenderer font = mc.field_71466_p;
        ScaledResolution res = new ScaledResolution(mc);
        if(y<0)
        {
            if(x>=0)
                font.func_78276_b(text, x, res.func_78328_b()+y, color);
            else
                font.func_78276_b(text, res.func_78326_a()+x, res.func_78328_b()+y, color);
        }
        else
        {
            if(x>=0)
                font.func_78276_b(text, x, y, color);
            else
                font.func_78276_b(text, res.func_78326_a()+x, y, color);
        }
    }
}
