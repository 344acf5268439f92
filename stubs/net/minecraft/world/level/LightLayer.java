// Stand-in for Minecraft, not the game.
package net.minecraft.world.level;

public enum LightLayer { SKY, BLOCK }
