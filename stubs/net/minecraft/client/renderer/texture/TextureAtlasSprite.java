// Stand-in: a placeholder texture, known by its name.
package net.minecraft.client.renderer.texture;
public record TextureAtlasSprite(String name) {
}
