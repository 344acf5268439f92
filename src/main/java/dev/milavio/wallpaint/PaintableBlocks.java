package dev.milavio.wallpaint;

import net.minecraft.world.level.block.state.BlockState;

public final class PaintableBlocks {

    private PaintableBlocks() {}

    /**
     * Only blocks that render as a full solid cube take paint, so every face has a whole square to
     * cover: stone and bricks do, air and glass do not.
     */
    public static boolean canPaint(BlockState state) {
        return state.isSolidRender();
    }
}
