/*
 * Offers two flood-style actions on the face of a clicked block, both built on
 * SurfaceFlood.collect with a different acceptance test. Filling spreads over exposed faces of the
 * same block type and paints them in one batch. Erasing spreads over faces carrying the same
 * colour and clears them in one batch.
 */
package dev.milavio.wallpaint;

import dev.milavio.wallpaint.data.PaintData;
import dev.milavio.wallpaint.data.PaintState;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class PaintOps {

    private PaintOps() {}

    public static void fillSameMaterial(Level level, BlockPos pos, Direction face, PaintData.Paint paint) {
        Block base = level.getBlockState(pos).getBlock();
        // Accepts a neighbour only if it is the clicked block type, paintable, and its side facing
        // `face` is not covered by a solid-rendering block. The start position is tested by the
        // same rule.
        List<BlockPos> faces = SurfaceFlood.collect(level, pos, face, SurfaceFlood.MAX, np -> {
            BlockState ns = level.getBlockState(np);
            return ns.is(base)
                    && PaintableBlocks.canPaint(ns)
                    && !level.getBlockState(np.relative(face)).isSolidRender();
        });
        PaintState.paintAll(level, faces, face, paint);
    }

    public static void eraseSameColor(Level level, BlockPos pos, Direction face) {
        // Reads the start face's paint from its own chunk; with no paint there, nothing is erased.
        PaintData.Paint start = PaintState.get(level.getChunkAt(pos)).get(pos, face);
        if (start == null) return;
        int color = start.argb();
        List<BlockPos> faces = SurfaceFlood.collect(level, pos, face, SurfaceFlood.MAX, np -> {
            PaintData.Paint p = PaintState.get(level.getChunkAt(np)).get(np, face);
            // Only the ARGB value is compared, so textured and plain faces of the same colour are
            // both erased.
            return p != null && p.argb() == color;
        });
        PaintState.eraseAll(level, faces, face);
    }
}
