package dev.milavio.wallpaint;

import static org.junit.jupiter.api.Assertions.assertEquals;

import example.ExampleGame;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;

import org.junit.jupiter.api.Test;

class WallPaintModTest {

    @Test
    void startingTheModRegistersTheSixItemsInTheTab() {
        new ExampleGame();
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.fromNamespaceAndPath("wallpaint", "general"));
        assertEquals(List.of("wallpaint:paintbrush", "wallpaint:texture_paintbrush", "wallpaint:paint_bucket",
                        "wallpaint:texture_paint_bucket", "wallpaint:brush_pipette", "wallpaint:bucket_pipette"),
                tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).toString()).toList());
    }
}
