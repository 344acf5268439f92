// Stand-in for Minecraft, not the game: a kind of block, with one state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String name;
    private final boolean solidRender;
    private final BlockState defaultState = new BlockState(this);

    /** solidRender: the block renders as a full, opaque cube. */
    public Block(String name, boolean solidRender) {
        this.name = name;
        this.solidRender = solidRender;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public boolean isSolidRender() {
        return solidRender;
    }

    @Override
    public String toString() {
        return name;
    }
}
