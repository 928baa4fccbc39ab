// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class I18n
{
    private static final Map<String, String> TEXT = new HashMap<String, String>();

    /** Loads a lang file: one "key=text" a line. */
    public static void load(InputStream lang) throws IOException
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(lang, StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null; )
            if (line.contains("=") && !line.startsWith("#"))
                TEXT.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
    }

    public static String func_74838_a(String key) { return TEXT.containsKey(key) ? TEXT.get(key) : key; }
}
