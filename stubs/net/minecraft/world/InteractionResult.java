// Stand-in for Minecraft, not the game: PASS lets the game go on with the click, SUCCESS ends it.
package net.minecraft.world;

public enum InteractionResult { PASS, SUCCESS }
