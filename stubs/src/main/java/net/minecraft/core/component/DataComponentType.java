// Stand-in for Minecraft's DataComponentType: the key of one kind of data on an item stack.
package net.minecraft.core.component;

public class DataComponentType<T> {
}
