// Stand-in for Fabric API, not the library: data attached to a chunk, with the codecs that save and sync it.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.function.Supplier;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public record AttachmentType<A>(Identifier identifier, Codec<A> persistenceCodec, Supplier<A> initializer,
                                StreamCodec<ByteBuf, A> syncCodec, AttachmentSyncPredicate syncPredicate) {
}
