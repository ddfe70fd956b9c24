// Stand-in: a literal, or a key translated by the mod's assets/rc/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.util.Arrays;

public class MutableComponent implements Component {
    private static final JsonObject LANG = JsonParser.parseReader(new InputStreamReader(
        MutableComponent.class.getResourceAsStream("/assets/rc/lang/en_us.json"))).getAsJsonObject();
    private final String text;
    private final Object[] args;

    MutableComponent(String text, Object... args) { this.text = text; this.args = args; }

    public String getString() {
        if (args == null || !LANG.has(text)) return text;
        return String.format(LANG.get(text).getAsString(), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }
}
