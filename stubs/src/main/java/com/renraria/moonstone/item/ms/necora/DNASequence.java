// Stand-in for the host mod's DNASequence: a sequence item worn in a curio slot, with the rules its subclasses set.
package com.renraria.moonstone.item.ms.necora;

import com.renraria.moonstone.ItemBase;

import java.util.HashSet;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import top.theillusivec4.curios.api.SlotContext;

public class DNASequence extends ItemBase {
    public DNASequence(Properties properties) {
        super(properties);
    }

    public void curioTickUse(SlotContext slotContext, ItemStack stack) {
    }

    public void onUnequipUse(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
    }

    public ResourceLocation identifier() {
        return BuiltInRegistries.ITEM.getKey(this);
    }

    public HashSet<Item> canUSe() {
        return new HashSet<>();
    }

    public HashSet<Item> canUseHowSequence() {
        return new HashSet<>();
    }

    public int maxSize() {
        return 1;
    }

    public int maxDNAValue() {
        return 0;
    }

    public void appendHoverText(ItemStack stack, Level level, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
    }
}
