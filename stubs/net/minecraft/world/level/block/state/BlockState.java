// Stand-in for Minecraft, not the game: the state of a block in the world.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(Block other) {
        return block == other;
    }

    public boolean isSolidRender() {
        return block.isSolidRender();
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    /** The seed that picks a model's variants at this position. */
    public long getSeed(BlockPos pos) {
        return pos.asLong();
    }
}
