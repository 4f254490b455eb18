// Stand-in for the host mod's IDNASequence: the DNA embedded in a stack, and whether a worn stack holds some DNA.
package com.renraria.moonstone.item;

import com.renraria.moonstone.Handler;

import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IDNASequence {
    DataComponentType<List<Item>> DNA = new DataComponentType<>();

    static List<Item> getAllDNA(ItemStack stack) {
        return stack.getOrDefault(DNA, List.of());
    }

    static boolean hasHowDNASequence(Player player, Item dna) {
        return Handler.curios(player).stream().anyMatch(stack -> getAllDNA(stack).contains(dna));
    }
}
