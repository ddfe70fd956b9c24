// Stand-in: the frame's image.
package com.mojang.blaze3d.pipeline;
public class RenderTarget {
    public java.awt.image.BufferedImage image;
    public void m_83947_(boolean setViewport) {}
}
