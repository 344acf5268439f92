/*
 * Checks that the creative tabs hold only Wall Paint and list the six items in this order, with
 * their English names taken from en_us.json.
 */
package dev.milavio.wallpaint;

import static org.junit.jupiter.api.Assertions.assertEquals;

import example.ExampleGame;

import org.junit.jupiter.api.Test;

class WallPaintModTest {

    @Test
    void startingTheModRegistersTheSixItemsInTheTabWithTheirNames() {
        assertEquals("""
                Wall Paint
                  wallpaint:paintbrush (Paintbrush)
                  wallpaint:texture_paintbrush (Texture Paintbrush)
                  wallpaint:paint_bucket (Paint Bucket)
                  wallpaint:texture_paint_bucket (Texture Paint Bucket)
                  wallpaint:brush_pipette (Brush Pipette)
                  wallpaint:bucket_pipette (Bucket Pipette)""", new ExampleGame().run("tab"));
    }
}
