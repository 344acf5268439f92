/*
 * Client entry point that hooks the paint renderer into world-render events at startup.
 */
package dev.milavio.wallpaint.render;

import net.fabricmc.api.ClientModInitializer;

public class WallPaintClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        PaintRenderer.register();
    }
}
