// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event
{
    public enum ElementType { HEALTH, ARMOR, EXPERIENCE }

    private final ElementType type;

    public RenderGameOverlayEvent(ElementType type) { this.type = type; }

    public ElementType getType() { return type; }

    public static class Pre extends RenderGameOverlayEvent
    {
        public Pre(ElementType type) { super(type); }
    }

    public static class Post extends RenderGameOverlayEvent
    {
        public Post(ElementType type) { super(type); }
    }
}
