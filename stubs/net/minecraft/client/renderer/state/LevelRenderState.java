// Stand-in for Minecraft's client, not the game: the state a frame is drawn from.
package net.minecraft.client.renderer.state;

public class LevelRenderState {
    public final CameraRenderState cameraRenderState = new CameraRenderState();
}
