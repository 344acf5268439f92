// Stand-in for Minecraft's client, not the game: a part of a block model. Each of its quads is culled by the side
// it faces, so it has no unculled quads.
package net.minecraft.client.renderer.block.dispatch;

import java.util.List;

import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.Direction;

public record BlockStateModelPart(List<BakedQuad> quads) {
    /** The quads culled by side, or the unculled ones for null. */
    public List<BakedQuad> getQuads(Direction side) {
        return side == null ? List.of() : quads.stream().filter(q -> q.direction() == side).toList();
    }
}
