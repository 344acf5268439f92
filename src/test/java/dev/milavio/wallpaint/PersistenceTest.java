/*
 * Checks that paint kept in PaintState survives the example game's reload and its copy to the
 * client world at render time. It also checks that PaintData's codec fills in a missing textured
 * flag. PAINT_TWO_CHUNKS paints one block in chunk 0 0 and one at negative coordinates in chunk -2
 * -3.
 */
package dev.milavio.wallpaint;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.milavio.wallpaint.data.PaintData;
import dev.milavio.wallpaint.data.PaintState;

import example.ExampleGame;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

import org.junit.jupiter.api.Test;

class PersistenceTest {
    private final ExampleGame game = new ExampleGame();
    private static final String[] PAINT_TWO_CHUNKS = {
            "block 1 64 1 stone", "block -17 -60 -33 bricks",
            "hold main paintbrush 80ff00", "use 1 64 1 north", "use -17 -60 -33 down",
            "hold main texture_paintbrush 0000ff", "use 1 64 1 up", "use -17 -60 -33 west"};

    @Test
    void paintInTwoChunksSurvivesASaveAndLoad() {
        game.run(PAINT_TWO_CHUNKS);
        String before = game.run("show 1 64 1") + "\n" + game.run("show -17 -60 -33");
        // Each colour gains the ff alpha, and show lists up before north and down before west.
        assertEquals("up ff0000ff textured\nnorth ff80ff00 flat\ndown ff80ff00 flat\nwest ff0000ff textured", before);
        game.run("reload");
        assertEquals(before, game.run("show 1 64 1") + "\n" + game.run("show -17 -60 -33"));
    }

    @Test
    void paintIsSyncedToTheClientWorld() {
        game.run(PAINT_TWO_CHUNKS);
        game.run("render");
        for (BlockPos pos : List.of(new BlockPos(1, 64, 1), new BlockPos(-17, -60, -33))) {
            assertEquals(PaintState.get(game.level().getChunkAt(pos)).all(),
                    PaintState.get(Minecraft.getInstance().level.getChunkAt(pos)).all());
        }
    }

    @Test
    void anEntrySavedWithoutTexLoadsAsFlat() {
        BlockPos pos = new BlockPos(-5, 70, 9);
        // dir 2 is Direction.NORTH, the third of Direction.values(). The map has no entry for the
        // textured flag.
        PaintData data = PaintData.CODEC.decode(List.of(Map.of("pos", pos.asLong(), "dir", 2, "color", 0xFF123456)));
        assertEquals(new PaintData.Paint(0xFF123456, false), data.get(pos, Direction.NORTH));
    }
}
