// Stand-in.
package com.mojang.blaze3d.shaders;
public class AbstractUniform {
    public final float[] values = new float[2];
    /**
     * Only stores the value, unlike Minecraft, which sets the shader uniform.
     */
    public void m_5985_(float value) { values[0] = value; }
}
