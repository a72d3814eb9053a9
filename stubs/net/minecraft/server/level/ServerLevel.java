// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerLevel extends Level implements ServerLevelAccessor
{
    public ChunkGenerator generator;

    /**
     * Makes a new cache on each call, while Minecraft's keeps one.
     */
    public ServerChunkCache m_7726_() { return new ServerChunkCache(generator); }

    public record ServerChunkCache(ChunkGenerator m_8481_) {}

    public ServerLevel m_6018_() { return this; }
}
