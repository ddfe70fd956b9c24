// Stand-in: runs the blur program, the only one known here: a box blur of Radius pixels along BlurDir.
package net.minecraft.client.renderer;
import com.google.gson.*;
public class PostPass {
    private final EffectInstance effect = new EffectInstance();
    PostPass(JsonObject json) throws java.io.FileNotFoundException {
        if (!json.get("name").getAsString().equals("blur")) throw new java.io.FileNotFoundException(json.get("name").getAsString());
        for (JsonElement u : json.getAsJsonArray("uniforms")) {
            JsonArray values = u.getAsJsonObject().getAsJsonArray("values");
            for (int i = 0; i < values.size(); i++) effect.m_108960_(u.getAsJsonObject().get("name").getAsString()).values[i] = values.get(i).getAsFloat();
        }
    }
    public EffectInstance m_110074_() { return effect; }
    void process(java.awt.image.BufferedImage img) {
        // Only BlurDir's first value is read, choosing rows or columns, where the real blur shader
        // steps along the whole direction vector.
        int r = (int) effect.m_108960_("Radius").values[0], w = img.getWidth(), step = effect.m_108960_("BlurDir").values[0] != 0 ? 1 : w;
        int[] src = img.getRGB(0, 0, w, img.getHeight(), null, 0, w), dst = new int[src.length];
        for (int i = 0; i < src.length; i++) {
            int red = 0, green = 0, blue = 0, n = 0;
            for (int j = i - r * step; j <= i + r * step; j += step)
                if (j >= 0 && j < src.length && (step > 1 || j / w == i / w)) {
                    red += src[j] >> 16 & 255; green += src[j] >> 8 & 255; blue += src[j] & 255; n++;
                }
            dst[i] = red / n << 16 | green / n << 8 | blue / n;
        }
        img.setRGB(0, 0, w, img.getHeight(), dst, 0, w);
    }
}
