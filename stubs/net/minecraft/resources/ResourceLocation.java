// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String id)
{
    /**
     * Gives the id as passed; Minecraft's adds the minecraft namespace when none is given.
     */
    public String toString() { return id; }
}
