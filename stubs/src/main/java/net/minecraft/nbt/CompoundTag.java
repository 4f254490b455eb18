// Stand-in for Minecraft's CompoundTag: named numbers; a missing key reads as 0.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Number> tags = new HashMap<>();

    public float getFloat(String key) {
        return tags.getOrDefault(key, 0).floatValue();
    }

    public void putFloat(String key, float value) {
        tags.put(key, value);
    }

    public int getInt(String key) {
        return tags.getOrDefault(key, 0).intValue();
    }

    public void putInt(String key, int value) {
        tags.put(key, value);
    }
}
