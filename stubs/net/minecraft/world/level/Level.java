// Stand-in for Minecraft, not the game: a world of 16 by 16 chunks, created as they are first reached.
package net.minecraft.world.level;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public class Level {
    private final boolean clientSide;
    private final Map<Long, LevelChunk> chunks = new LinkedHashMap<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public LevelChunk getChunk(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent(key(chunkX, chunkZ), k -> new LevelChunk(chunkX, chunkZ));
    }

    /** The chunk if it exists, else null. */
    protected LevelChunk getLoadedChunk(int chunkX, int chunkZ) {
        return chunks.get(key(chunkX, chunkZ));
    }

    public LevelChunk getChunkAt(BlockPos pos) {
        return getChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    public Collection<LevelChunk> chunks() {
        return chunks.values();
    }

    public BlockState getBlockState(BlockPos pos) {
        return getChunkAt(pos).getBlockState(pos);
    }

    /**
     * Only stores the state, unlike Minecraft, which also notifies neighbours and sends the change
     * to clients.
     */
    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        getChunkAt(pos).setBlockState(pos, state);
    }

    private static long key(int chunkX, int chunkZ) {
        return (long) chunkX << 32 | (chunkZ & 0xFFFFFFFFL);
    }
}
