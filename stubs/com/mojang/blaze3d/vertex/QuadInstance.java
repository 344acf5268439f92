// Stand-in for Minecraft's client, not the game: the colour a baked quad is drawn with. The example game draws
// no light or overlay, so those are not kept.
package com.mojang.blaze3d.vertex;

public class QuadInstance {
    private int color;

    public void setLightCoords(int lightCoords) {
    }

    public void setOverlayCoords(int overlayCoords) {
    }

    public void setColor(int argb) {
        this.color = argb;
    }

    public int getColor() {
        return color;
    }
}
