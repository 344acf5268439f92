// Stand-in for Minecraft, not the game: a text that the client translates through the lang files.
package net.minecraft.network.chat;

public record Component(String key) {
    public static Component translatable(String key) {
        return new Component(key);
    }
}
