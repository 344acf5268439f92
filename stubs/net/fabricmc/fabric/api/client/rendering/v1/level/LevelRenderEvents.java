// Stand-in for Fabric API, not the library: fired while the client collects what to draw for a frame.
package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.fabricmc.fabric.api.event.Event;

public final class LevelRenderEvents {
    public static final Event<CollectSubmits> COLLECT_SUBMITS = new Event<>(listeners -> context -> {
        for (CollectSubmits listener : listeners) listener.collectSubmits(context);
    });

    public interface CollectSubmits {
        void collectSubmits(LevelRenderContext context);
    }
}
