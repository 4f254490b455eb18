// Stand-in for the host mod's Handler, holding the curio slots that Curios would: the stacks each entity wears.
package com.renraria.moonstone;

import com.renraria.moonstone.item.ms.necora.DNASequence;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class Handler {
    private static final Map<LivingEntity, List<ItemStack>> CURIOS = new WeakHashMap<>();

    public static List<ItemStack> curios(LivingEntity entity) {
        return CURIOS.computeIfAbsent(entity, e -> new ArrayList<>());
    }

    /**
     * Whether a stack of that item is worn.
     */
    public static boolean hascurio(LivingEntity entity, Item item) {
        return curios(entity).stream().anyMatch(stack -> stack.getItem() == item);
    }

    public static void equip(LivingEntity entity, ItemStack stack) {
        curios(entity).add(stack);
    }

    public static void unequip(LivingEntity entity, ItemStack stack) {
        if (curios(entity).remove(stack) && stack.getItem() instanceof DNASequence sequence) {
            sequence.onUnequipUse(slot(entity), ItemStack.EMPTY, stack);
        }
    }

    public static void curioTick(LivingEntity entity) {
        for (ItemStack stack : List.copyOf(curios(entity))) {
            if (stack.getItem() instanceof DNASequence sequence) {
                sequence.curioTickUse(slot(entity), stack);
            }
        }
    }

    private static SlotContext slot(LivingEntity entity) {
        return new SlotContext("necora", entity, 0, false, true);
    }
}
