// Stand-in for Minecraft's BufferBuilder: keeps each vertex as {x, y, z, alpha}.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class BufferBuilder
{
    public final List<float[]> vertices = new ArrayList<>();

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { vertices.clear(); }

    /**
     * Stores x, y, z untransformed, while Minecraft's transforms them by the matrix.
     */
    public BufferBuilder m_252986_(Matrix4f matrix, float x, float y, float z)
    {
        vertices.add(new float[] {x, y, z, 0});
        return this;
    }

    public BufferBuilder m_85950_(float r, float g, float b, float a)
    {
        vertices.get(vertices.size() - 1)[3] = a;
        return this;
    }

    public void m_5752_() {}
}
