// Stand-in for DataFixerUpper, not the library: one named field of a record, kept in a Map.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.function.Function;

public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;
    private final boolean optional;
    private final A defaultValue;

    MapCodec(String name, Codec<A> codec, boolean optional, A defaultValue) {
        this.name = name;
        this.codec = codec;
        this.optional = optional;
        this.defaultValue = defaultValue;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public void encode(A value, Map<String, Object> fields) {
        fields.put(name, codec.encode(value));
    }

    /** An optional field that is absent decodes to its default; a required one fails. */
    public A decode(Map<?, ?> fields) {
        Object data = fields.get(name);
        if (data != null) return codec.decode(data);
        if (optional) return defaultValue;
        throw new IllegalArgumentException("missing field " + name);
    }
}
