// Stand-in for the host mod's TheNecoraDNABush: a sequence that takes embedded DNA.
package com.renraria.moonstone.item.ms.necora;

import java.util.HashSet;

import net.minecraft.world.item.Item;

public class TheNecoraDNABush extends DNASequence {
    public TheNecoraDNABush(Properties properties) {
        super(properties);
    }

    @Override
    public HashSet<Item> canUSe() {
        return new HashSet<>();
    }
}
