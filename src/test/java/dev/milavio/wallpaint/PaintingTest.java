/*
 * Drives the mod's painting items through ExampleGame commands on a small fixed wall and checks
 * what show, hand and the use or attack results print. The last two tests call PaintData's face
 * limit and SurfaceFlood directly. Each test gets a fresh ExampleGame from the instance
 * initializer, so paint from one test never reaches another.
 */
package dev.milavio.wallpaint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.milavio.wallpaint.data.PaintData;

import example.ExampleGame;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

import org.junit.jupiter.api.Test;

class PaintingTest {
    /**
     * Every face of one block in flat red, in Direction.values() order, which is the order show
     * prints them in.
     */
    private static final String SIX_RED = "down ffff0000 flat\nup ffff0000 flat\nnorth ffff0000 flat\n"
            + "south ffff0000 flat\nwest ffff0000 flat\neast ffff0000 flat";

    /** A stone wall facing north, x 0 to 2 and y 64 to 65, with bricks at 1 65 0 and 2 64 0 covered in front. */
    private final ExampleGame game = new ExampleGame();

    {
        // The stone at 2 64 -1 sits against the north face of 2 64 0, so that face is covered. The
        // glass at 5 64 0 is there to fail canPaint.
        game.run("block 0 64 0 stone", "block 1 64 0 stone", "block 2 64 0 stone", "block 0 65 0 stone",
                "block 1 65 0 bricks", "block 2 65 0 stone", "block 2 64 -1 stone", "block 5 64 0 glass");
    }

    @Test
    void brushesPaintTheClickedFaceOpaqueAndGlassPasses() {
        // A brush with no dye paints the default white, and show prints it with the ff alpha. The
        // next show lists up before north because it walks Direction.values().
        assertEquals("SUCCESS", game.run("hold main paintbrush", "use 0 64 0 north"));
        assertEquals("north ffffffff flat", game.run("show 0 64 0"));
        game.run("hold main texture_paintbrush 00ff00", "use 0 64 0 up");
        assertEquals("up ff00ff00 textured\nnorth ffffffff flat", game.run("show 0 64 0"));
        assertEquals("PASS", game.run("hold main paintbrush ff0000", "use 5 64 0 north"));
        assertEquals("no paint", game.run("show 5 64 0"));
    }

    @Test
    void sneakingBrushAndBucketsFillTheSameBlockInOnePlane() {
        game.run("hold main paintbrush ff0000", "sneak on", "use 0 64 0 north");
        // Trace: from 0 64 0 the flood reaches 1 64 0 and 0 65 0. 1 65 0 is bricks and 2 64 0's
        // north face is covered. 2 65 0 touches the painted faces only through those two, so it
        // stays bare.
        assertEquals(List.of("north ffff0000 flat", "north ffff0000 flat", "no paint", "north ffff0000 flat", "no paint", "no paint"),
                List.of(game.run("show 0 64 0"), game.run("show 1 64 0"), game.run("show 2 64 0"),
                        game.run("show 0 65 0"), game.run("show 1 65 0"), game.run("show 2 65 0")));
        // A bucket floods without sneaking. It overwrites the red at 0 65 0 with textured blue,
        // and the covered 2 64 0 still gets nothing.
        game.run("sneak off", "hold main texture_paint_bucket 0000ff", "use 1 64 0 north");
        assertEquals(List.of("north ff0000ff textured", "no paint"), List.of(game.run("show 0 65 0"), game.run("show 2 64 0")));
    }

    @Test
    void brushWithBucketInOffHandPaintsAllSixFacesEvenWhileSneaking() {
        // A bucket in the off hand makes the brush cover every face of the clicked block, even
        // while sneaking, and no neighbour is reached.
        assertEquals(SIX_RED, game.run("hold main paintbrush ff0000", "hold off paint_bucket", "sneak on", "use 0 64 0 north", "show 0 64 0"));
        assertEquals("no paint", game.run("show 1 64 0"));
    }

    @Test
    void pipettesTakeThePaintsColourIntoABrushOrBucket() {
        // 0 64 0 gets textured 123456 and 1 64 0 gets flat 654321, so each pipette's result shows
        // both the colour and whether the paint is flat or textured.
        game.run("hold main texture_paintbrush 123456", "use 0 64 0 north", "hold main paintbrush 654321", "use 1 64 0 north");
        assertEquals("main: texture_paintbrush 123456, off: empty", game.run("hold main brush_pipette", "use 0 64 0 north", "hand"));
        assertEquals("main: paint_bucket 654321, off: empty", game.run("hold main bucket_pipette", "use 1 64 0 north", "hand"));
        // The south face of 0 64 0 is unpainted, so the pipette passes and stays in the hand
        // unchanged.
        assertEquals("PASS", game.run("hold main bucket_pipette", "use 0 64 0 south"));
        assertEquals("main: bucket_pipette, off: empty", game.run("hand"));
    }

    @Test
    void leftClicksEraseByItemAndSneak() {
        // A sneaking flood paints the north faces of 0 64 0, 1 64 0 and 0 65 0 flat red, then the
        // bricks at 1 65 0 get textured red.
        game.run("hold main paintbrush ff0000", "sneak on", "use 0 64 0 north", "sneak off", "hold main texture_paintbrush ff0000", "use 1 65 0 north");
        assertEquals("SUCCESS", game.run("hold main paintbrush", "attack 0 64 0 north"));
        assertEquals(List.of("no paint", "north ffff0000 flat"), List.of(game.run("show 0 64 0"), game.run("show 1 64 0")));

        // After 0 64 0 is repainted green, a sneaking attack from 1 64 0 clears the red at 1 64 0,
        // 1 65 0 and 0 65 0, the textured bricks included. The green face is left as it is.
        game.run("hold main paintbrush 00ff00", "use 0 64 0 north", "sneak on", "attack 1 64 0 north");
        assertEquals(List.of("north ff00ff00 flat", "no paint", "no paint", "no paint"),
                List.of(game.run("show 0 64 0"), game.run("show 1 64 0"), game.run("show 1 65 0"), game.run("show 0 65 0")));

        assertEquals("SUCCESS", game.run("sneak off", "hold main paint_bucket", "attack 0 64 0 north"));
        assertEquals("no paint", game.run("show 0 64 0"));

        // 0 64 0 gets all six faces red and 1 64 0 only its north face. The pipette attack erases
        // nothing. The brush with a bucket in the off hand clears all of 0 64 0 from its up face.
        game.run("hold main paintbrush ff0000", "hold off paint_bucket", "use 0 64 0 up", "hold off empty", "use 1 64 0 north");
        assertEquals("PASS", game.run("hold main brush_pipette", "attack 0 64 0 up"));
        assertEquals("SUCCESS", game.run("hold main paintbrush", "hold off paint_bucket", "attack 0 64 0 up"));
        assertEquals(List.of("no paint", "north ffff0000 flat"), List.of(game.run("show 0 64 0"), game.run("show 1 64 0")));
    }

    @Test
    void breakingABlockDropsItsPaint() {
        game.run("hold main paintbrush ff0000", "hold off paint_bucket", "use 0 64 0 north", "break 0 64 0");
        // Stone is placed again after the break to show that the paint went with the old block.
        assertEquals("no paint", game.run("block 0 64 0 stone", "show 0 64 0"));
    }

    @Test
    void aFullChunkRefusesNewFacesButRepaintsOldOnes() {
        PaintData data = new PaintData();
        PaintData.Paint red = new PaintData.Paint(0xFFFF0000, false);
        // With x = i % 16, z = i / 16 % 16 and y = i / 256, each i gets its own block. For
        // example, i = 300 is 12 1 2 facing down (300 % 6 = 0), so every put adds a new face.
        for (int i = 0; i < PaintData.MAX_FACES; i++) assertTrue(data.put(new BlockPos(i % 16, i / 256, i / 16 % 16), Direction.values()[i % 6], red));
        // One new face past the limit is refused. But i = 0 already put 0 0 0 facing down, so
        // repainting that face with textured white succeeds and the count stays at MAX_FACES.
        assertFalse(data.put(new BlockPos(0, 300, 0), Direction.UP, red));
        assertTrue(data.put(BlockPos.ZERO, Direction.DOWN, new PaintData.Paint(-1, true)));
        assertEquals(PaintData.MAX_FACES, data.all().size());
    }

    @Test
    void theFloodStaysInThePlaneAndStopsAtItsLimit() {
        // The predicate accepts every position, so no placed blocks are needed and only the limit
        // can stop the flood.
        List<BlockPos> faces = SurfaceFlood.collect(game.level(), new BlockPos(3, 64, 3), Direction.UP, SurfaceFlood.MAX, p -> true);
        assertEquals(SurfaceFlood.MAX, faces.size());
        // The start face comes first, and every face stays in the y 64 plane of an up face with no
        // repeats.
        assertEquals(new BlockPos(3, 64, 3), faces.get(0));
        assertTrue(faces.stream().allMatch(p -> p.getY() == 64));
        assertEquals(SurfaceFlood.MAX, faces.stream().distinct().count());
    }
}
