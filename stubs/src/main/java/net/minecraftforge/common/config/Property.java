// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraftforge.common.config;

public class Property
{
    String value, defaultValue, comment;

    /** The stored value, or the default where the stored text is no number. */
    public double getDouble()
    {
        return getDoubleList()[0];
    }

    public double[] getDoubleList()
    {
        try
        {
            return parse(value);
        }
        catch (NumberFormatException e)
        {
            return parse(defaultValue);
        }
    }

    private static double[] parse(String text)
    {
        String[] parts = text.split(",");
        double[] list = new double[parts.length];
        for (int i = 0; i < parts.length; i++)
            list[i] = Double.parseDouble(parts[i].trim());
        return list;
    }
}
