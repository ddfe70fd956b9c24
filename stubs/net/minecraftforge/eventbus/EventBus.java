// Stand-in: calls the @SubscribeEvent methods and the listeners that take the posted event.
package net.minecraftforge.eventbus;
import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;
public class EventBus implements IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();
    /** A class registers its static methods. */
    public void register(Object target) {
        for (Method m : ((Class<?>) target).getMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class)) listeners.add(e -> {
                try {
                    if (m.getParameterTypes()[0].isInstance(e)) m.invoke(null, e);
                } catch (ReflectiveOperationException x) {
                    throw new RuntimeException(x.getCause());
                }
            });
    }
    /** The listener's event type is not known here: an event it does not take fails its cast before it runs. */
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(e -> {
            try {
                ((Consumer<Event>) listener).accept(e);
            } catch (ClassCastException x) {
                if (!x.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) throw x;
            }
        });
    }
    public boolean post(Event event) { new ArrayList<>(listeners).forEach(l -> l.accept(event)); return false; }
}
