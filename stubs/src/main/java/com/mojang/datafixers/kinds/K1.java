// Stand-in for Mojang's DataFixerUpper K1: a type constructor marker; types only.
package com.mojang.datafixers.kinds;

public interface K1 {
}
