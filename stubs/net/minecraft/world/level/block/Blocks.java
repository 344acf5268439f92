// Stand-in for Minecraft, not the game: the blocks the example game places.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block("air", false);
    public static final Block STONE = new Block("stone", true);
    public static final Block BRICKS = new Block("bricks", true);
    public static final Block GLASS = new Block("glass", false);
}
