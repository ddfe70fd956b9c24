// Stand-in.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.shaders.AbstractUniform;
public class EffectInstance {
    private final java.util.Map<String, AbstractUniform> uniforms = new java.util.HashMap<>();
    /**
     * Creates any missing uniform, unlike Minecraft, which returns a dummy.
     */
    public AbstractUniform m_108960_(String name) { return uniforms.computeIfAbsent(name, n -> new AbstractUniform()); }
}
