/*
 * Stores the painted faces of a single chunk as a map from block position plus direction to a
 * colour and texture flag. New faces are refused once the map reaches its cap. The class also
 * defines how that map is saved to disk and how it is sent over the network. Both formats flatten
 * the map into a list of entries and rebuild a fresh instance from such a list.
 */
package dev.milavio.wallpaint.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public final class PaintData {

    /**
     * Cap on distinct faces per instance; overwriting an existing face is still allowed at the
     * cap.
     */
    public static final int MAX_FACES = 20000;

    /**
     * `argb` packs alpha, red, green and blue into one int; `textured` selects textured paint.
     */
    public record Paint(int argb, boolean textured) {}

    /**
     * A concurrent map, so it can be read and changed from more than one thread without external
     * locking.
     */
    private final Map<Key, Paint> faces = new ConcurrentHashMap<>();

    /**
     * Stores the position as BlockPos.asLong and the direction as its ordinal, so equal faces give
     * equal keys.
     */
    public record Key(long packedPos, int dir) {
        public static Key of(BlockPos pos, Direction d) {
            return new Key(pos.asLong(), d.ordinal());
        }

        public BlockPos pos() {
            return BlockPos.of(packedPos);
        }

        public Direction direction() {
            return Direction.values()[dir];
        }
    }

    public boolean put(BlockPos pos, Direction dir, Paint paint) {
        Key key = Key.of(pos, dir);
        // Refuses only new keys once full: at 20000 entries a repaint of a stored face succeeds,
        // and a new face returns false.
        if (faces.size() >= MAX_FACES && !faces.containsKey(key)) return false;
        faces.put(key, paint);
        return true;
    }

    public void remove(BlockPos pos, Direction dir) {
        faces.remove(Key.of(pos, dir));
    }

    public boolean removeAllAt(BlockPos pos) {
        long packed = pos.asLong();
        // Clears every direction stored for the position; returns true only if at least one entry
        // was removed.
        return faces.keySet().removeIf(k -> k.packedPos() == packed);
    }

    public Paint get(BlockPos pos, Direction dir) {
        return faces.get(Key.of(pos, dir));
    }

    public boolean isEmpty() {
        return faces.isEmpty();
    }

    /**
     * Returns the backing map itself, not a copy.
     */
    public Map<Key, Paint> all() {
        return faces;
    }

    /**
     * Saved as a list of entries rather than as a map with record keys.
     */
    public static final Codec<PaintData> CODEC = Entry.CODEC.listOf().xmap(PaintData::fromEntries, PaintData::toEntries);
    public static final StreamCodec<ByteBuf, PaintData> STREAM_CODEC =
            Entry.STREAM_CODEC.apply(ByteBufCodecs.list()).map(PaintData::fromEntries, PaintData::toEntries);

    private record Entry(long packedPos, int dir, int color, boolean textured) {
        static final Codec<Entry> CODEC = RecordCodecBuilder.create(inst -> inst.group(
                Codec.LONG.fieldOf("pos").forGetter(Entry::packedPos),
                Codec.INT.fieldOf("dir").forGetter(Entry::dir),
                Codec.INT.fieldOf("color").forGetter(Entry::color),
                Codec.BOOL.optionalFieldOf("tex", false).forGetter(Entry::textured)
        ).apply(inst, Entry::new));

        /**
         * Position and direction use variable-length encoding, while the colour is written as a
         * fixed four-byte int.
         */
        static final StreamCodec<ByteBuf, Entry> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.VAR_LONG, Entry::packedPos,
                ByteBufCodecs.VAR_INT, Entry::dir,
                ByteBufCodecs.INT, Entry::color,
                ByteBufCodecs.BOOL, Entry::textured,
                Entry::new
        );
    }

    private static PaintData fromEntries(List<Entry> entries) {
        PaintData d = new PaintData();
        for (Entry e : entries) {
            // Writes straight into the map, so the MAX_FACES check in put does not apply while
            // loading.
            d.faces.put(new Key(e.packedPos(), e.dir()), new Paint(e.color(), e.textured()));
        }
        return d;
    }

    private List<Entry> toEntries() {
        List<Entry> out = new ArrayList<>(faces.size());
        faces.forEach((k, p) -> out.add(new Entry(k.packedPos(), k.dir(), p.argb(), p.textured())));
        return out;
    }
}
