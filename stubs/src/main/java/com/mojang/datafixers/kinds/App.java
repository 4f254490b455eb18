// Stand-in for Mojang's DataFixerUpper App: a type applied to a type constructor; types only.
package com.mojang.datafixers.kinds;

public interface App<F extends K1, A> {
}
