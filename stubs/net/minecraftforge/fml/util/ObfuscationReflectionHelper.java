// Stand-in: the stand-in's fields carry their SRG names.
package net.minecraftforge.fml.util;
import java.lang.reflect.Field;
public class ObfuscationReflectionHelper {
    public static <T> Field findField(Class<? super T> clazz, String name) {
        try {
            Field f = clazz.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            // Forge throws UnableToFindFieldException here instead.
            throw new RuntimeException(e);
        }
    }
}
