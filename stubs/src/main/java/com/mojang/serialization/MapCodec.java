// Stand-in for Mojang's MapCodec; types only, no decoding is rebuilt.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public class MapCodec<A> {
    /**
     * Throws here; DataFixerUpper returns a builder.
     */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        throw new UnsupportedOperationException("stand-in: no decoding");
    }
}
