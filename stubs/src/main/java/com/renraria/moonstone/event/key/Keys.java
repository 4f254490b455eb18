// Stand-in for the host mod's Keys: its key bindings.
package com.renraria.moonstone.event.key;

import net.minecraft.client.KeyMapping;

public class Keys {
    public static final KeyMapping KEY_MAPPING_LAZY_R = new KeyMapping("key.moonstone.use", 82, "key.categories.moonstone");
}
