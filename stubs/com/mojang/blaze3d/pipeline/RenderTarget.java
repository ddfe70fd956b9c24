// Stand-in.
package com.mojang.blaze3d.pipeline;

import java.awt.image.BufferedImage;

public class RenderTarget {
    public BufferedImage image;

    public void m_83947_(boolean setViewport) {}
}
