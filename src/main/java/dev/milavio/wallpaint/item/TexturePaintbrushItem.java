package dev.milavio.wallpaint.item;

import net.minecraft.world.item.Item;

/** The textured brush (flat = the base {@link PaintbrushItem}). */
public class TexturePaintbrushItem extends PaintbrushItem {

    public TexturePaintbrushItem(Properties properties) {
        super(properties);
    }

    /**
     * PaintbrushItem.useOn reads this when it builds the Paint.
     */
    @Override
    protected boolean textured() {
        return true;
    }
}
