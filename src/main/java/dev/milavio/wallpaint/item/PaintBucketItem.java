package dev.milavio.wallpaint.item;

import dev.milavio.wallpaint.PaintOps;
import dev.milavio.wallpaint.PaintableBlocks;
import dev.milavio.wallpaint.data.PaintData;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/** Floods paint over the connected same-material surface, as a sneaking paintbrush does. */
public class PaintBucketItem extends Item {
    private static final int DEFAULT_COLOR = -1; // opaque white

    public PaintBucketItem(Properties properties) {
        super(properties);
    }

    /** Whether this bucket applies textured (vs flat) paint. Overridden by the texture variant. */
    protected boolean textured() {
        return false;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        // Unpaintable blocks return PASS so the click can fall through to other handling.
        if (!PaintableBlocks.canPaint(level.getBlockState(pos))) return InteractionResult.PASS;

        int color = DyedItemColor.getOrDefault(context.getItemInHand(), DEFAULT_COLOR);
        PaintOps.fillSameMaterial(level, pos, context.getClickedFace(), new PaintData.Paint(color, textured()));
        return InteractionResult.SUCCESS;
    }
}
