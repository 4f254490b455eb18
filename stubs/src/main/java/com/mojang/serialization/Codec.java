// Stand-in for Mojang's Codec; types only, no decoding is rebuilt.
package com.mojang.serialization;

public interface Codec<A> {
    /**
     * Throws here; DataFixerUpper returns a MapCodec.
     */
    default MapCodec<A> fieldOf(String name) {
        throw new UnsupportedOperationException("stand-in: no decoding");
    }
}
