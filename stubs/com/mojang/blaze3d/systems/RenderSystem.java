// Stand-in: Java2D keeps no GL state; only the projection is kept.
package com.mojang.blaze3d.systems;
import com.mojang.blaze3d.vertex.VertexSorting;
import org.joml.Matrix4f;
public class RenderSystem {
    private static Matrix4f projection = new Matrix4f();
    private static VertexSorting sorting;
    public static Matrix4f getProjectionMatrix() { return projection; }
    public static VertexSorting getVertexSorting() { return sorting; }
    public static void setProjectionMatrix(Matrix4f m, VertexSorting s) { projection = m; sorting = s; }
    /**
     * This and the four below are empty; the real ones set render state.
     */
    public static void enableBlend() {}
    public static void defaultBlendFunc() {}
    public static void enableDepthTest() {}
    public static void depthFunc(int func) {}
    public static void depthMask(boolean mask) {}
    public static void setShaderColor(float r, float g, float b, float a) {}
}
