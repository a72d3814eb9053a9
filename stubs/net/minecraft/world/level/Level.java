// Stand-in for Minecraft's Level, in one biome throughout.
package net.minecraft.world.level;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.biome.Biome;

public class Level implements LevelAccessor
{
    public ResourceKey<Level> dimension;
    public long dayTime;
    public MinecraftServer server;
    public ResourceKey<Biome> biome;

    /**
     * Returns whatever server was set, even on a ClientLevel, while Minecraft's ClientLevel
     * returns null.
     */
    public MinecraftServer m_7654_() { return server; }

    public ResourceKey<Level> m_46472_() { return dimension; }

    public long m_46468_() { return dayTime; }

    public Holder<Biome> m_204166_(BlockPos pos) { return () -> Optional.ofNullable(biome); }
}
