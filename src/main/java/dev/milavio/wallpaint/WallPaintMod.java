/*
 * Sets up the mod at startup: six single-stack paint items are registered under the mod namespace,
 * two world events are hooked, and a creative tab listing the items is added. Breaking a block
 * drops every painted face stored for it. Left-clicking with a brush or bucket removes paint
 * instead of starting normal block breaking, with the hand contents and sneaking deciding how much
 * is removed. The static item fields are filled in here and read later by the tab icon and
 * contents.
 */
package dev.milavio.wallpaint;

import dev.milavio.wallpaint.data.PaintState;
import dev.milavio.wallpaint.item.BrushPipetteItem;
import dev.milavio.wallpaint.item.BucketPipetteItem;
import dev.milavio.wallpaint.item.PaintBucketItem;
import dev.milavio.wallpaint.item.PaintbrushItem;
import dev.milavio.wallpaint.item.TexturePaintBucketItem;
import dev.milavio.wallpaint.item.TexturePaintbrushItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.chunk.LevelChunk;

public class WallPaintMod implements ModInitializer {
    public static final String MOD_ID = "wallpaint";

    /**
     * Assigned only in onInitialize; null before it runs.
     */
    public static Item PAINTBRUSH;
    public static Item TEXTURE_PAINTBRUSH;
    public static Item PAINT_BUCKET;
    public static Item TEXTURE_PAINT_BUCKET;
    public static Item BRUSH_PIPETTE;
    public static Item BUCKET_PIPETTE;

    /**
     * Namespaced id, item key set on the properties, and a stack size of 1.
     */
    private static Item registerItem(String name, Function<Item.Properties, Item> factory) {
        Identifier id = Identifier.fromNamespaceAndPath(MOD_ID, name);
        ResourceKey<Item> key = ResourceKey.create(BuiltInRegistries.ITEM.key(), id);
        Item.Properties props = new Item.Properties().setId(key).stacksTo(1);
        // The factory receives properties that already carry the registry key, and the resulting
        // item is registered under that same key.
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(props));
    }

    @Override
    public void onInitialize() {
        // touches the attachment type so it is registered early
        PaintState.PAINT.toString();
        PAINTBRUSH = registerItem("paintbrush", PaintbrushItem::new);
        TEXTURE_PAINTBRUSH = registerItem("texture_paintbrush", TexturePaintbrushItem::new);
        PAINT_BUCKET = registerItem("paint_bucket", PaintBucketItem::new);
        TEXTURE_PAINT_BUCKET = registerItem("texture_paint_bucket", TexturePaintBucketItem::new);
        BRUSH_PIPETTE = registerItem("brush_pipette", BrushPipetteItem::new);
        BUCKET_PIPETTE = registerItem("bucket_pipette", BucketPipetteItem::new);

        // Runs after a block is broken and clears all six faces at that position, so no paint
        // remains on the empty space or on a block placed there later.
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            LevelChunk chunk = level.getChunkAt(pos);
            PaintState.eraseAllAt(chunk, pos);
        });

        // Chooses an erase mode from the held item, the off-hand item and sneaking; any other held
        // item returns PASS and leaves the attack untouched.
        AttackBlockCallback.EVENT.register((player, level, hand, pos, direction) -> {
            var held = player.getItemInHand(hand).getItem();
            boolean bucket = held instanceof PaintBucketItem;
            boolean brush = held instanceof PaintbrushItem;
            if (!bucket && !brush) return InteractionResult.PASS;
            // The off hand is checked separately from `hand`, so a brush in the main hand with a
            // bucket in the off hand selects the whole-block mode.
            boolean offBucket = player.getItemInHand(InteractionHand.OFF_HAND).getItem() instanceof PaintBucketItem;
            // Example: brush held, bucket in the off hand, and all six faces of the block are
            // cleared.
            if (brush && offBucket) {
                LevelChunk chunk = level.getChunkAt(pos);
                PaintState.eraseAllAt(chunk, pos);
            } else if (bucket || player.isShiftKeyDown()) {
                PaintOps.eraseSameColor(level, pos, direction);
            } else {
                // A brush without sneaking and without an off-hand bucket clears only the clicked
                // face.
                LevelChunk chunk = level.getChunkAt(pos);
                PaintState.erase(chunk, pos, direction);
            }
            // Returning a result other than PASS stops the attack from going on to break the
            // block.
            return InteractionResult.SUCCESS;
        });

        Identifier tabId = Identifier.fromNamespaceAndPath(MOD_ID, "general");
        ResourceKey<CreativeModeTab> tabKey = ResourceKey.create(Registries.CREATIVE_MODE_TAB, tabId);
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, tabKey,
                CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
                        .title(Component.translatable("itemGroup.wallpaint.general"))
                        .icon(() -> new ItemStack(PAINTBRUSH))
                        .displayItems((params, output) -> {
                            output.accept(PAINTBRUSH);
                            output.accept(TEXTURE_PAINTBRUSH);
                            output.accept(PAINT_BUCKET);
                            output.accept(TEXTURE_PAINT_BUCKET);
                            output.accept(BRUSH_PIPETTE);
                            output.accept(BUCKET_PIPETTE);
                        })
                        .build());
    }
}
