// Stand-in.
package net.minecraft.client.renderer.block.model;
/**
 * Holds only the sprite, without Minecraft's vertex data.
 */
public record BakedQuad(net.minecraft.client.renderer.texture.TextureAtlasSprite m_173410_) {
}
