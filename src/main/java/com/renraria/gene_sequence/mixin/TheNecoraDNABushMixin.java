/*
 * Adds biological_enzyme_synthesis to the set returned by TheNecoraDNABush.canUSe.
 */
package com.renraria.gene_sequence.mixin;

import com.renraria.gene_sequence.item.DNAItems;
import com.renraria.moonstone.item.ms.necora.TheNecoraDNABush;

import java.util.HashSet;

import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TheNecoraDNABush.class)
public class TheNecoraDNABushMixin {
    /**
     * The target string "canUSe" decides which method is hooked. The handler's own name, canUse,
     * does not matter.
     */
    @Inject(at = @At("RETURN"), method = "canUSe")
    public void canUse(CallbackInfoReturnable<HashSet<Item>> cir) {
        cir.getReturnValue().add(DNAItems.biological_enzyme_synthesis.asItem());
    }
}
