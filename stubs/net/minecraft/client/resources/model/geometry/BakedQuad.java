// Stand-in for Minecraft's client, not the game: one quad of a block model, facing one side.
package net.minecraft.client.resources.model.geometry;

import net.minecraft.core.Direction;

public record BakedQuad(Direction direction) {
}
