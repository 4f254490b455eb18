// Stand-in for Mojang's RecordCodecBuilder; types only: mapCodec keeps no builder, so no decoding is rebuilt.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        // Ignores the builder, unlike DataFixerUpper, which applies it to build the codec.
        return new MapCodec<>();
    }

    public static final class Mu<O> implements K1 {
    }

    public static final class Instance<O> {
        public <T1> Products.P1<Mu<O>, T1> group(App<Mu<O>, T1> t1) {
            throw new UnsupportedOperationException("stand-in: no decoding");
        }
    }
}
