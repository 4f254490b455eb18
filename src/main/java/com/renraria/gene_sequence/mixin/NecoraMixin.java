/*
 * Adds four gene_sequence items to the set returned by Necora.canUseHowSequence, after the
 * original method has built it.
 */
package com.renraria.gene_sequence.mixin;

import com.renraria.gene_sequence.item.DNAItems;
import com.renraria.moonstone.item.ms.necora.Necora;

import java.util.HashSet;

import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Necora.class)
public class NecoraMixin {
    @Inject(at = @At("RETURN"), method = "canUseHowSequence")
    public void canUseHowSequence(CallbackInfoReturnable<HashSet<Item>> cir) {
        // The items are collected first and then merged with addAll. Items already in the returned
        // set stay as single entries.
        HashSet<Item> add = new HashSet<>();
        add.add(DNAItems.muscle_manipulation.asItem());
        add.add(DNAItems.lactic_acid_accumulation.asItem());
        add.add(DNAItems.necrotizing_cyst.asItem());
        add.add(DNAItems.compound_dispersion.asItem());

        // Changes the returned set in place rather than replacing it, so this relies on the target
        // returning a mutable HashSet.
        cir.getReturnValue().addAll(add);
    }
}
