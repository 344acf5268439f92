// Stand-in for Minecraft's client, not the game: the client world, its player, options and models.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.world.entity.player.Player;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel level;
    public Player player;
    public final Options options = new Options();
    private final ModelManager modelManager = new ModelManager();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ModelManager getModelManager() {
        return modelManager;
    }

    public static final class Options {
        /** In chunks around the player. */
        public int renderDistance = 2;

        /**
         * Returns the field as is; Minecraft caps the option by the server's view distance when
         * one is set.
         */
        public int getEffectiveRenderDistance() {
            return renderDistance;
        }
    }

    public static final class ModelManager {
        private final BlockStateModelSet blockStateModels = new BlockStateModelSet();

        public BlockStateModelSet getBlockStateModelSet() {
            return blockStateModels;
        }
    }
}
