// Stand-in for Minecraft's server.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer
{
    public ServerLevel overworld;

    public ServerLevel m_129783_() { return overworld; }
}
