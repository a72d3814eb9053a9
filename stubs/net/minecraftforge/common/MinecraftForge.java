// Stand-in for Forge's MinecraftForge: its bus hands each event to every listener, by priority.
package net.minecraftforge.common;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge
{
    private static final Map<EventPriority, Consumer<Object>> LISTENERS = new TreeMap<>();

    @SuppressWarnings("unchecked")
    public static final IEventBus EVENT_BUS = new IEventBus()
    {
        public <T> void addListener(EventPriority priority, Consumer<T> consumer) { LISTENERS.merge(priority, (Consumer<Object>) consumer, Consumer::andThen); }

        // Every posted event reaches every listener, while Forge's bus matches each listener's
        // event type.
        public void post(Object event) { LISTENERS.values().forEach(listener -> listener.accept(event)); }
    };
}
