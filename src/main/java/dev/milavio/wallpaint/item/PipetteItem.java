package dev.milavio.wallpaint.item;

import dev.milavio.wallpaint.data.PaintData;
import dev.milavio.wallpaint.data.PaintState;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

/**
 * Sips the clicked face's paint (color + textured/flat) into the resulting painting
 * item, like picking a block's colour with a pipette.
 */
public abstract class PipetteItem extends Item {

    public PipetteItem(Properties properties) {
        super(properties);
    }

    /** The painting item this pipette produces, by the sampled paint's kind. */
    protected abstract Item resultFor(boolean textured);

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Direction face = context.getClickedFace();

        LevelChunk chunk = level.getChunkAt(pos);
        PaintData data = PaintState.get(chunk);
        // Paint is keyed by position and face, so each side of a block is sampled on its own.
        PaintData.Paint sampled = data.get(pos, face);
        // An unpainted face returns PASS and leaves the pipette in hand.
        if (sampled == null) return InteractionResult.PASS;

        Player player = context.getPlayer();
        // The client only reports SUCCESS, and only the server swaps the item. Without a player
        // there is no hand to fill.
        if (player == null || level.isClientSide()) return InteractionResult.SUCCESS;

        ItemStack result = new ItemStack(resultFor(sampled.textured()));
        // The mask keeps RGB only and drops the alpha byte, so 0x80FF0000 is stored as 0xFF0000.
        result.set(DataComponents.DYED_COLOR, new DyedItemColor(sampled.argb() & 0xFFFFFF));
        player.setItemInHand(context.getHand(), result); // replaces the pipette in the hand used
        return InteractionResult.SUCCESS;
    }
}
