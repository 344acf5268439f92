/*
 * Turns a pipette sample into a paintbrush: textured paint yields the textured brush, flat paint
 * the plain one.
 */
package dev.milavio.wallpaint.item;

import dev.milavio.wallpaint.WallPaintMod;

import net.minecraft.world.item.Item;

/** Sip paint from a wall into a paintbrush. */
public class BrushPipetteItem extends PipetteItem {

    public BrushPipetteItem(Properties properties) {
        super(properties);
    }

    @Override
    protected Item resultFor(boolean textured) {
        return textured ? WallPaintMod.TEXTURE_PAINTBRUSH : WallPaintMod.PAINTBRUSH;
    }
}
