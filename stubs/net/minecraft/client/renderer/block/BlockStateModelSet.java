// Stand-in for Minecraft's client, not the game: the block models. Every full solid block has a cube with one
// quad facing each side; other blocks have no model.
package net.minecraft.client.renderer.block;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockStateModelSet {
    private static final BlockStateModel CUBE = new BlockStateModel(List.of(
            new BlockStateModelPart(Arrays.stream(Direction.values()).map(BakedQuad::new).toList())));

    /** Null when the state has no model. */
    public BlockStateModel get(BlockState state) {
        return state.isSolidRender() ? CUBE : null;
    }
}
