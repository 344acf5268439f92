package dev.milavio.wallpaint.item;

import net.minecraft.world.item.Item;

/** The bucket variant that applies textured paint. */
public class TexturePaintBucketItem extends PaintBucketItem {

    public TexturePaintBucketItem(Properties properties) {
        super(properties);
    }

    /**
     * Makes the inherited bucket behaviour apply textured paint instead of flat.
     */
    @Override
    protected boolean textured() {
        return true;
    }
}
