// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus
{
    <T> void addListener(EventPriority priority, Consumer<T> consumer);

    void post(Object event);
}
