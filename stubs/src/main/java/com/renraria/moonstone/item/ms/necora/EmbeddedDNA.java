// Stand-in for the host mod's EmbeddedDNA: a DNA item that can be embedded in a sequence.
package com.renraria.moonstone.item.ms.necora;

import net.minecraft.world.item.Item;

public class EmbeddedDNA extends Item {
    public EmbeddedDNA(Properties properties) {
        super(properties);
    }
}
