// Stand-in for Minecraft's RenderSystem: sets nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem
{
    public static void m_69478_() {}

    public static void m_69461_() {}

    public static void m_69453_() {}

    public static void m_69464_() {}

    public static void m_69481_() {}

    public static void m_69458_(boolean mask) {}

    public static void m_157427_(Supplier<ShaderInstance> shader) {}
}
