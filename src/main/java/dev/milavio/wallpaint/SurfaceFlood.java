/*
 * Collects connected block positions by breadth-first search across the plane perpendicular to a
 * face direction. Callers supply the acceptance test and a result cap.
 */
package dev.milavio.wallpaint;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public final class SurfaceFlood {
    /**
     * Default cap on how many positions a single flood may return.
     */
    public static final int MAX = 2500;

    private SurfaceFlood() {}

    public static List<BlockPos> collect(Level level, BlockPos start, Direction dir, int max,
                                         Predicate<BlockPos> accept) {
        List<BlockPos> result = new ArrayList<>();
        // A rejected start yields an empty list, so no neighbour is ever tested.
        if (!accept.test(start)) return result;

        Set<Long> visited = new HashSet<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        // Positions are marked visited before being tested, so each one is tested at most once
        // even when rejected.
        visited.add(start.asLong());
        queue.add(start.immutable());

        // The cap limits the result, not the queue; extra queued positions are simply dropped.
        while (!queue.isEmpty() && result.size() < max) {
            BlockPos current = queue.poll();
            result.add(current);
            for (Direction d : Direction.values()) {
                // Skips both directions on the face's axis, so for UP the search spreads only
                // north, south, east and west.
                if (d.getAxis() == dir.getAxis()) continue;
                BlockPos np = current.relative(d);
                if (visited.add(np.asLong()) && accept.test(np)) {
                    // Stored as immutable because `relative` may return a mutable position.
                    queue.add(np.immutable());
                }
            }
        }
        return result;
    }
}
