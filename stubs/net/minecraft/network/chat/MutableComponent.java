// Stand-in: a literal, or a key translated by the mod's assets/rc/lang/en_us.json.
package net.minecraft.network.chat;
import com.google.gson.*;
import java.io.InputStreamReader;
public class MutableComponent implements Component {
    private static final JsonObject LANG = JsonParser.parseReader(new InputStreamReader(Component.class.getResourceAsStream("/assets/rc/lang/en_us.json"))).getAsJsonObject();
    private final String text;
    private final Object[] args;
    MutableComponent(String text, Object... args) { this.text = text; this.args = args; }
    public String getString() {
        if (args == null || !LANG.has(text)) return text;
        Object[] a = args.clone();
        for (int i = 0; i < a.length; i++) if (a[i] instanceof Component c) a[i] = c.getString();
        // Any Java format specifier works here, while Minecraft's translations accept only %s and
        // positional %1$s.
        return String.format(LANG.get(text).getAsString(), a);
    }
}
