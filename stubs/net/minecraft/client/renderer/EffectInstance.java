// Stand-in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.AbstractUniform;
import java.util.*;

public class EffectInstance {
    private final Map<String, AbstractUniform> uniforms = new HashMap<>();

    public AbstractUniform m_108960_(String name) { return uniforms.computeIfAbsent(name, n -> new AbstractUniform()); }
}
