// Stand-in for the host mod's DNAModifyHandler: the two entry points that DNA attribute modifiers and tooltip lines go through.
package com.renraria.moonstone.event;

import com.google.common.collect.Multimap;
import com.renraria.moonstone.ItemBase;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

public class DNAModifyHandler {
    public static void doStrongerDNAModifiers(ItemBase itemBase, ItemStack stack, LivingEntity livingEntity, Multimap<Holder<Attribute>, AttributeModifier> modifiers) {
    }

    public static void modifyComponent(List<Component> tooltip, ItemStack stack) {
    }
}
