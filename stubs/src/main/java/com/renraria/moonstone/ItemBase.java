// Stand-in for the host mod's ItemBase: an item whose stacks can carry DNA.
package com.renraria.moonstone;

import com.google.common.collect.Multimap;
import com.renraria.moonstone.item.IDNASequence;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemBase extends Item {
    public ItemBase(Properties properties) {
        super(properties);
    }

    public ResourceLocation id(ItemStack stack) {
        return BuiltInRegistries.ITEM.getKey(stack.getItem());
    }

    /**
     * Puts the modifier into the map when the stack holds that DNA.
     */
    public void modifyAttribute(ItemStack stack, Item dna, Holder<Attribute> attribute, AttributeModifier modifier, Multimap<Holder<Attribute>, AttributeModifier> map) {
        if (IDNASequence.getAllDNA(stack).contains(dna)) {
            map.put(attribute, modifier);
        }
    }
}
