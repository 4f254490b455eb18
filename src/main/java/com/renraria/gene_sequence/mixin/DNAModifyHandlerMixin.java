/*
 * Hooks two static methods of DNAModifyHandler so that DNAHandler can add its own effects after
 * the originals finish. One hook adds attribute modifiers for an item stack and entity to the same
 * multimap. The other adds tooltip lines to the same list. Each injection runs at every return of
 * its target, so the additions always come after the original method's own entries.
 */
package com.renraria.gene_sequence.mixin;

import com.google.common.collect.Multimap;
import com.renraria.gene_sequence.handler.DNAHandler;
import com.renraria.moonstone.ItemBase;
import com.renraria.moonstone.event.DNAModifyHandler;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DNAModifyHandler.class)
public class DNAModifyHandlerMixin {
    /**
     * The handler is static to match the static target, and it receives the target's arguments
     * followed by CallbackInfo.
     */
    @Inject(at = @At("RETURN"), method = "doStrongerDNAModifiers")
    private static void doStrongerDNAModifiers(ItemBase itemBase, ItemStack pStack, LivingEntity livingEntity, Multimap<Holder<Attribute>, AttributeModifier> attributeModifierMultimap, CallbackInfo ci) {
        // Adds entries to the caller's multimap in place, so whoever called doStrongerDNAModifiers
        // sees the added modifiers.
        DNAHandler.addModifyAttribute(itemBase,pStack,livingEntity,attributeModifierMultimap);
    }

    @Inject(at = @At("RETURN"), method = "modifyComponent")
    private static void modifyComponent(List<Component> pTooltipComponents, ItemStack pStack, CallbackInfo ci) {
        // Adds lines to the tooltip list that modifyComponent has just filled.
        DNAHandler.addModifyText(pTooltipComponents,pStack);
    }
}
