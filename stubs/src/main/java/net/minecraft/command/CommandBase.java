// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.command;

public abstract class CommandBase
{
    public static int func_180528_a(String text, int min) throws CommandException
    {
        // This stub accepts "5.0" as 5, while Minecraft parses with Integer.parseInt and rejects
        // it.
        double value = func_180526_a(text, min);
        if (value != (int) value)
            throw new CommandException("'" + text + "' is no whole number");
        return (int) value;
    }

    public static double func_180526_a(String text, double min) throws CommandException
    {
        double value = func_175765_c(text);
        if (value < min)
            throw new CommandException(text + " is too small: the least is " + min);
        return value;
    }

    public static double func_175765_c(String text) throws CommandException
    {
        try
        {
            double value = Double.parseDouble(text);
            if (!Double.isNaN(value) && !Double.isInfinite(value))
                return value;
        }
        catch (NumberFormatException e)
        {
        }
        throw new CommandException("'" + text + "' is no number");
    }
}
