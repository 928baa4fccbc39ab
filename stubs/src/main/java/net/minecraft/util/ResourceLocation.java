// Stand-in of the host (Minecraft 1.10.2 with Forge) for this mod: not the game's code.
package net.minecraft.util;

public class ResourceLocation
{
    protected final String domain, path;

    public ResourceLocation(String domain, String path)
    {
        // Here domain and path keep their case, while Minecraft lowercases both.
        this.domain = domain;
        this.path = path;
    }

    public ResourceLocation(String location)
    {
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft", location.substring(location.indexOf(':') + 1));
    }

    public String getResourceDomain() { return domain; }

    public String getResourcePath() { return path; }

    @Override
    public String toString() { return domain + ":" + path; }

    @Override
    public boolean equals(Object other) { return other instanceof ResourceLocation && other.toString().equals(toString()); }

    @Override
    public int hashCode() { return toString().hashCode(); }
}
