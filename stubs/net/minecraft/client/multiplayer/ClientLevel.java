// Stand-in for Minecraft's client, not the game: the world as the client has received it. It has no light
// engine: every position has full sky light and no block light.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.chunk.LevelChunk;

public class ClientLevel extends Level {
    private final ChunkSource chunkSource = new ChunkSource();

    public ClientLevel() {
        super(true);
    }

    public ChunkSource getChunkSource() {
        return chunkSource;
    }

    public int getBrightness(LightLayer layer, BlockPos pos) {
        return layer == LightLayer.SKY ? 15 : 0;
    }

    public final class ChunkSource {
        /** Null when the client has not received that chunk. */
        public LevelChunk getChunkNow(int chunkX, int chunkZ) {
            return getLoadedChunk(chunkX, chunkZ);
        }
    }
}
