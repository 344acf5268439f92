// Stand-in for Minecraft, not the game: the colour an item was dyed, as RGB.
package net.minecraft.world.item.component;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

public record DyedItemColor(int rgb) {
    /** The stored colour made opaque, or the default when the stack is not dyed. */
    public static int getOrDefault(ItemStack stack, int defaultColor) {
        DyedItemColor dyed = stack.get(DataComponents.DYED_COLOR);
        return dyed != null ? dyed.rgb() | 0xFF000000 : defaultColor;
    }
}
