/*
 * Attaches one PaintData to each chunk and wraps all reads and edits of it. The attachment is
 * saved with the chunk, created empty on first access, and synced to all players. After every
 * change, the data is attached again and the chunk is marked unsaved, so the change is both sent
 * and stored. Batch operations group positions by chunk so each touched chunk is flushed only
 * once.
 */
package dev.milavio.wallpaint.data;

import dev.milavio.wallpaint.WallPaintMod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

public final class PaintState {
    private PaintState() {}

    public static final AttachmentType<PaintData> PAINT = AttachmentRegistry.create(
            Identifier.fromNamespaceAndPath(WallPaintMod.MOD_ID, "paint"),
            builder -> builder
                    .persistent(PaintData.CODEC)
                    .initializer(PaintData::new)
                    .syncWith(PaintData.STREAM_CODEC, AttachmentSyncPredicate.all())
    );

    public static PaintData get(LevelChunk chunk) {
        // Creates and attaches an empty PaintData when the chunk has none, so callers never
        // receive null.
        return chunk.getAttachedOrCreate(PAINT);
    }

    public static void paint(LevelChunk chunk, BlockPos pos, Direction dir, PaintData.Paint paint) {
        PaintData data = get(chunk);
        // Painting a face with the paint it already has does nothing, which avoids a resync.
        if (paint.equals(data.get(pos, dir))) return;
        // Flushes only if the face was stored; a full chunk that refuses a new face stays
        // unchanged.
        if (data.put(pos, dir, paint)) flush(chunk, data);
    }

    public static void paintAllFaces(LevelChunk chunk, BlockPos pos, PaintData.Paint paint) {
        PaintData data = get(chunk);
        boolean changed = false;
        for (Direction dir : Direction.values()) {
            // Covers all six directions; `changed` becomes true if any single face was actually
            // stored.
            if (!paint.equals(data.get(pos, dir))) changed |= data.put(pos, dir, paint);
        }
        if (changed) flush(chunk, data);
    }

    public static void erase(LevelChunk chunk, BlockPos pos, Direction dir) {
        PaintData data = get(chunk);
        if (data.get(pos, dir) == null) return;
        data.remove(pos, dir);
        flush(chunk, data);
    }

    public static void paintAll(Level level, List<BlockPos> positions, Direction dir, PaintData.Paint paint) {
        Map<LevelChunk, PaintData> dirty = new HashMap<>();
        for (BlockPos pos : positions) {
            LevelChunk chunk = level.getChunkAt(pos);
            // Positions are grouped by chunk: 2500 positions spread across three chunks give three
            // entries and three flushes.
            dirty.computeIfAbsent(chunk, PaintState::get).put(pos, dir, paint);
        }
        dirty.forEach(PaintState::flush);
    }

    public static void eraseAll(Level level, List<BlockPos> positions, Direction dir) {
        Map<LevelChunk, PaintData> dirty = new HashMap<>();
        for (BlockPos pos : positions) {
            LevelChunk chunk = level.getChunkAt(pos);
            dirty.computeIfAbsent(chunk, PaintState::get).remove(pos, dir);
        }
        dirty.forEach(PaintState::flush);
    }

    public static void eraseAllAt(LevelChunk chunk, BlockPos pos) {
        PaintData data = get(chunk);
        if (data.removeAllAt(pos)) flush(chunk, data);
    }

    private static void flush(LevelChunk chunk, PaintData data) {
        // Attaching the same object again is how the attachment system learns of the change, since
        // edits to the map alone are not reported; markUnsaved asks for the chunk to be written
        // out.
        chunk.setAttached(PAINT, data);
        chunk.markUnsaved();
    }
}
