// Stand-in: reads the post JSON from the classpath (a missing or bad one throws) and runs its passes on the frame.
package net.minecraft.client.renderer;
import com.google.gson.*;
import com.mojang.blaze3d.pipeline.RenderTarget;
import java.io.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public class PostChain implements AutoCloseable {
    private final List<PostPass> f_110009_ = new ArrayList<>();
    private final RenderTarget target;
    /**
     * Both managers are ignored; the real PostChain reads the JSON through the resource manager.
     */
    public PostChain(net.minecraft.client.renderer.texture.TextureManager textures, net.minecraft.server.packs.resources.ResourceManager resources, RenderTarget target, ResourceLocation id) throws IOException, JsonSyntaxException {
        this.target = target;
        InputStream in = PostChain.class.getResourceAsStream("/assets/" + id.m_135827_() + "/" + id.m_135815_());
        if (in == null) throw new FileNotFoundException(id.toString());
        for (JsonElement pass : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("passes")) f_110009_.add(new PostPass(pass.getAsJsonObject()));
    }
    public void m_110025_(int width, int height) {}
    public void m_110023_(float partialTick) { f_110009_.forEach(p -> p.process(target.image)); }
    public void close() {}
}
