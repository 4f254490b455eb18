// Stand-in for the host mod's IKet: an item used with a key.
package com.renraria.moonstone.item;

import net.minecraft.client.KeyMapping;

public interface IKet {
    KeyMapping theKeyMapping();
}
