// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A settings file in plain text: a block "category { ... }" a category, and in it one line
 * "key=value" a setting, under its comment. Lists are written as values split by commas.
 */
public class Configuration
{
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();

    public Configuration(File file) { this.file = file; }

    public void load()
    {
        if (!file.exists())
            return;
        try
        {
            String category = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
            {
                line = line.trim();
                if (line.endsWith("{"))
                    category = line.substring(0, line.length() - 1).trim();
                else if (line.equals("}"))
                    category = null;
                else if (category != null && !line.startsWith("#") && line.contains("="))
                    property(category, line.substring(0, line.indexOf('=')).trim()).value = line.substring(line.indexOf('=') + 1).trim();
            }
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Writes keys without the type letter Forge puts before each, such as D: for a double, so the
     * file is not in Forge's own format.
     */
    public void save()
    {
        StringBuilder text = new StringBuilder("# Settings: edit a value after its '=' and start the game again.\n");
        for (Map.Entry<String, Map<String, Property>> category : categories.entrySet())
        {
            text.append('\n').append(category.getKey()).append(" {\n");
            for (Map.Entry<String, Property> entry : category.getValue().entrySet())
            {
                if (entry.getValue().comment != null)
                    for (String line : entry.getValue().comment.split("\n"))
                        text.append("    # ").append(line).append('\n');
                text.append("    ").append(entry.getKey()).append('=').append(entry.getValue().value).append("\n\n");
            }
            text.append("}\n");
        }
        try
        {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Ignores min and max, while Forge stores them on the Property and adds the range and the
     * default to the comment.
     */
    public Property get(String category, String key, double defaultValue, String comment, double min, double max)
    {
        return get(category, key, String.valueOf(defaultValue), comment);
    }

    public Property get(String category, String key, double[] defaultValues, String comment, double min, double max)
    {
        return get(category, key, Arrays.toString(defaultValues).replaceAll("[\\[\\]]", ""), comment);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment)
    {
        String value = get(category, name, String.valueOf(defaultValue), comment).value;
        return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false") ? Boolean.parseBoolean(value) : defaultValue;
    }

    public String getString(String name, String category, String defaultValue, String comment)
    {
        return get(category, name, defaultValue, comment).value;
    }

    public String getString(String name, String category, String defaultValue, String comment, String[] validValues)
    {
        return getString(name, category, defaultValue, comment + "\nValues: " + String.join(", ", validValues));
    }

    /**
     * Reads the text as a double and cuts it toward zero, so a stored 2.7 gives 2, while Forge's
     * getInt falls back to the default on text that is not a whole number.
     */
    public int getInt(String name, String category, int defaultValue, int min, int max, String comment)
    {
        return (int) Math.max(min, Math.min(max, get(category, name, String.valueOf(defaultValue), comment).getDouble()));
    }

    public float getFloat(String name, String category, float defaultValue, float min, float max, String comment)
    {
        return (float) Math.max(min, Math.min(max, get(category, name, String.valueOf(defaultValue), comment).getDouble()));
    }

    private Property get(String category, String key, String defaultValue, String comment)
    {
        Property property = property(category, key);
        if (property.value == null)
            property.value = defaultValue;
        property.defaultValue = defaultValue;
        property.comment = comment;
        return property;
    }

    private Property property(String category, String key)
    {
        if (!categories.containsKey(category))
            categories.put(category, new LinkedHashMap<String, Property>());
        if (!categories.get(category).containsKey(key))
            categories.get(category).put(key, new Property());
        return categories.get(category).get(key);
    }
}
