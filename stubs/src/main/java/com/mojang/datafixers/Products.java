// Stand-in for Mojang's DataFixerUpper Products: the types a record codec is built from; no decoding is rebuilt.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiFunction;

public interface Products {
    final class P1<F extends K1, T1> {
        /**
         * Throws here; DataFixerUpper returns a P2.
         */
        public <T2> P2<F, T1, T2> and(App<F, T2> t2) {
            throw new UnsupportedOperationException("stand-in: no decoding");
        }
    }

    final class P2<F extends K1, T1, T2> {
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, BiFunction<T1, T2, R> function) {
            throw new UnsupportedOperationException("stand-in: no decoding");
        }
    }
}
