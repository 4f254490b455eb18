// Stand-in for the host mod's Necora: a sequence that takes embedded DNA.
package com.renraria.moonstone.item.ms.necora;

import java.util.HashSet;

import net.minecraft.world.item.Item;

public class Necora extends DNASequence {
    public Necora(Properties properties) {
        super(properties);
    }

    @Override
    public HashSet<Item> canUseHowSequence() {
        return new HashSet<>();
    }
}
