// Stand-in for TFC's ChunkGeneratorExtension.
package net.dries007.tfc.world;

public interface ChunkGeneratorExtension
{
    Settings settings();

    record Settings(int temperatureScale) {}
}
