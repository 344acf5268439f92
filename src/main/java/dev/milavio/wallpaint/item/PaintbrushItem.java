/*
 * Applies the brush's dye color as paint to a clicked block face, through PaintState on that
 * block's chunk. useOn picks one of three scopes in order: a paint bucket in the offhand paints
 * every face of the block, sneaking fills the connected same-material surface, and otherwise only
 * the clicked face is painted. Subclasses switch from flat to textured paint by overriding
 * textured().
 */
package dev.milavio.wallpaint.item;

import dev.milavio.wallpaint.PaintOps;
import dev.milavio.wallpaint.PaintableBlocks;
import dev.milavio.wallpaint.data.PaintData;
import dev.milavio.wallpaint.data.PaintState;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public class PaintbrushItem extends Item {
    /**
     * -1 is 0xFFFFFFFF, with alpha and every RGB byte at 255. It is used when the brush has no dye
     * color.
     */
    private static final int DEFAULT_COLOR = -1; // opaque white

    public PaintbrushItem(Properties properties) {
        super(properties);
    }

    /** Whether this brush applies textured (vs flat) paint. Overridden by the texture variant. */
    protected boolean textured() {
        return false;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Direction face = context.getClickedFace();

        BlockState state = level.getBlockState(pos);
        // Unpaintable blocks return PASS, so the click falls through to other handling.
        if (!PaintableBlocks.canPaint(state)) return InteractionResult.PASS;

        int color = DyedItemColor.getOrDefault(context.getItemInHand(), DEFAULT_COLOR);
        PaintData.Paint paint = new PaintData.Paint(color, textured());

        LevelChunk chunk = level.getChunkAt(pos);

        // Paint bucket in offhand: paint every face of the clicked block at once.
        Player player = context.getPlayer();
        // This is checked before sneaking, so a bucket in the offhand wins even while sneaking.
        if (player != null && player.getItemInHand(InteractionHand.OFF_HAND).getItem() instanceof PaintBucketItem) {
            PaintState.paintAllFaces(chunk, pos, paint);
            return InteractionResult.SUCCESS;
        }

        // Sneak-using the brush fills the connected same-material surface.
        if (context.isSecondaryUseActive()) {
            PaintOps.fillSameMaterial(level, pos, face, paint);
            return InteractionResult.SUCCESS;
        }

        PaintState.paint(chunk, pos, face, paint);
        return InteractionResult.SUCCESS;
    }
}
