/*
 * Renders the example world after stone at 0 64 3 is painted flat red on its north face and
 * textured blue on its up face, then checks the printed draw calls of both paint layers. The
 * instance initializer paints afresh for each test, and sorted makes each comparison independent
 * of draw order.
 */
package dev.milavio.wallpaint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.milavio.wallpaint.data.PaintState;

import example.ExampleGame;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

import org.junit.jupiter.api.Test;

class RenderTest {
    private final ExampleGame game = new ExampleGame();

    {
        game.run("block 0 64 3 stone", "hold main paintbrush ff0000", "use 0 64 3 north",
                "hold main texture_paintbrush 0000ff", "use 0 64 3 up");
    }

    @Test
    void flatAndTexturedFacesDrawTheirQuads() {
        // Flat red is drawn with alpha cc. Textured blue is drawn twice: at full alpha in the
        // textured underlay and with alpha 8c as the wash.
        assertEquals("""
                wallpaint:paint_layer stone 0 64 3 north ffcc0000 model quad
                wallpaint:paint_layer stone 0 64 3 up 8c0000ff model quad
                wallpaint:paint_textured stone 0 64 3 up ff0000ff model quad""", sorted(game.run("render")));
    }

    @Test
    void aBlockWithNoModelGetsFlatFacesAndAGoneBlockLosesItsPaint() {
        assertEquals("""
                wallpaint:paint_layer glass 0 64 3 north ffcc0000 flat face
                wallpaint:paint_layer glass 0 64 3 up 8c0000ff flat face""", sorted(game.run("block 0 64 3 glass", "render")));
        // Air in place of the block draws nothing and also empties that chunk's paint in the
        // client world.
        assertEquals("nothing drawn", game.run("block 0 64 3 air", "render"));
        assertTrue(PaintState.get(Minecraft.getInstance().level.getChunkAt(new BlockPos(0, 64, 3))).isEmpty());
    }

    @Test
    void chunksBeyondTheRenderDistanceAreNotDrawn() {
        // With the player at x 0, x = (d + 1) * 16 is the first block of chunk d + 1, one chunk
        // past render distance d.
        int edge = (Minecraft.getInstance().options.getEffectiveRenderDistance() + 1) * 16;
        assertEquals("nothing drawn", new ExampleGame().run("block " + edge + " 64 0 stone", "hold main paintbrush",
                "use " + edge + " 64 0 up", "render"));
    }

    /** Each pass draws the faces in the map's order, which is not stable. */
    private static String sorted(String lines) {
        return lines.lines().sorted().reduce((a, b) -> a + "\n" + b).orElse("");
    }
}
