// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.util;

public class ActionResult<T>
{
    private final EnumActionResult type;

    public ActionResult(EnumActionResult type, T result)
    {
        this.type = type;
    }

    public EnumActionResult getType() { return type; }
}
