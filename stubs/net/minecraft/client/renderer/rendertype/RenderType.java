// Stand-in for Minecraft's client, not the game: how a batch of geometry is drawn, known here by its name.
package net.minecraft.client.renderer.rendertype;

public final class RenderType {
    private final String name;

    private RenderType(String name) {
        this.name = name;
    }

    public static RenderType create(String name) {
        return new RenderType(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
