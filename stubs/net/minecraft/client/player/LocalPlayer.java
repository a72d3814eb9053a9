// Stand-in for Minecraft's LocalPlayer, on x = 0, y = 0.
package net.minecraft.client.player;

import net.minecraft.core.BlockPos;

public record LocalPlayer(double m_20189_)
{
    public BlockPos m_20183_() { return new BlockPos(0, 0, (int) Math.floor(m_20189_)); }
}
