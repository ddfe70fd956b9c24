// Stand-in: each block is a cube with a placeholder texture per face.
package net.minecraft.client.renderer.block;
import java.util.List;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
public class BlockRenderDispatcher {
    public BakedModel m_110910_(BlockState state) {
        return new BakedModel() {
            // Every face gets one quad named after block and face, whatever the state or random
            // source.
            public List<BakedQuad> m_213637_(BlockState s, Direction face, RandomSource random) { return List.of(new BakedQuad(new TextureAtlasSprite(state.block().id() + "_" + face))); }
            public TextureAtlasSprite m_6160_() { return new TextureAtlasSprite(state.block().id()); }
        };
    }
}
