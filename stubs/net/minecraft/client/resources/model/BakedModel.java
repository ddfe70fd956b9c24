// Stand-in.
package net.minecraft.client.resources.model;
import java.util.List;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
/**
 * Only two of Minecraft's many model methods are declared here.
 */
public interface BakedModel {
    List<BakedQuad> m_213637_(net.minecraft.world.level.block.state.BlockState state, net.minecraft.core.Direction face, net.minecraft.util.RandomSource random);
    TextureAtlasSprite m_6160_();
}
