package dev.milavio.wallpaint.render;

import net.minecraft.client.renderer.rendertype.RenderType;

/** The two layers PaintRenderer draws paint in. */
public final class PaintRenderType {

    private PaintRenderType() {}

    /** The textured underlay: the block's own quads redrawn over the block atlas in the paint colour. */
    public static final RenderType PAINT_TEXTURED = RenderType.create("wallpaint:paint_textured");

    /** Flat paint, and the translucent colour wash over textured paint. */
    public static final RenderType PAINT_LAYER = RenderType.create("wallpaint:paint_layer");
}
