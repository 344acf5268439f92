package dev.milavio.wallpaint.item;

import dev.milavio.wallpaint.WallPaintMod;

import net.minecraft.world.item.Item;

/** Sip paint from a wall into a paint bucket. */
public class BucketPipetteItem extends PipetteItem {

    public BucketPipetteItem(Properties properties) {
        super(properties);
    }

    /**
     * Textured samples give the texture paint bucket, flat ones the plain one; PipetteItem sets
     * the color.
     */
    @Override
    protected Item resultFor(boolean textured) {
        return textured ? WallPaintMod.TEXTURE_PAINT_BUCKET : WallPaintMod.PAINT_BUCKET;
    }
}
