// Stand-in for NeoForge's event bus.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * Takes only RegisterCommandsEvent listeners; NeoForge's real bus accepts any event.
 */
public class NeoForge {
    public static final NeoForge EVENT_BUS = new NeoForge();

    private final List<Consumer<RegisterCommandsEvent>> listeners = new ArrayList<>();

    public void addListener(Consumer<RegisterCommandsEvent> listener) {
        listeners.add(listener);
    }

    public void post(RegisterCommandsEvent event) {
        listeners.forEach(listener -> listener.accept(event));
    }
}
