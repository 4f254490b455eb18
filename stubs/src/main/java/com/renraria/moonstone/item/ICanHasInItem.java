// Stand-in for the host mod's ICanHasInItem: the items held inside a stack.
package com.renraria.moonstone.item;

import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface ICanHasInItem {
    DataComponentType<List<Item>> CONTENTS = new DataComponentType<>();

    static List<Item> getAll(ItemStack stack) {
        return stack.getOrDefault(CONTENTS, List.of());
    }
}
