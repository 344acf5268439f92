// Stand-in for Fabric API, not the library: which players an attachment is synced to.
package net.fabricmc.fabric.api.attachment.v1;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.chunk.LevelChunk;

public interface AttachmentSyncPredicate {
    boolean test(LevelChunk target, Player player);

    static AttachmentSyncPredicate all() {
        return (target, player) -> true;
    }
}
