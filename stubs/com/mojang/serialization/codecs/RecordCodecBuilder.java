// Stand-in for DataFixerUpper, not the library: builds a record's codec from its fields, encoded as a Map.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private void encodeInto(O value, Map<String, Object> fields) {
        field.encode(getter.apply(value), fields);
    }

    private F decodeFrom(Object data) {
        return field.decode((Map<?, ?>) data);
    }

    public static final class Instance<O> {
        /**
         * Only groups of exactly four fields exist here. The library's group takes from one to
         * sixteen fields, and its codecs report a failure through DataResult instead of throwing.
         */
        public <T1, T2, T3, T4> Group4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
                                                               RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4) {
            return new Group4<>(f1, f2, f3, f4);
        }
    }

    public record Group4<O, T1, T2, T3, T4>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
                                            RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4) {
        public Codec<O> apply(Instance<O> instance, Function4<T1, T2, T3, T4, O> constructor) {
            return Codec.of(value -> {
                Map<String, Object> fields = new LinkedHashMap<>();
                f1.encodeInto(value, fields);
                f2.encodeInto(value, fields);
                f3.encodeInto(value, fields);
                f4.encodeInto(value, fields);
                return fields;
            }, data -> constructor.apply(f1.decodeFrom(data), f2.decodeFrom(data), f3.decodeFrom(data), f4.decodeFrom(data)));
        }
    }
}
