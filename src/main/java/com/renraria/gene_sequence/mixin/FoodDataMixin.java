/*
 * After each FoodData tick, replaces the player's food tick timer with the value returned by
 * BloodReconstruction.foodToLife.
 */
package com.renraria.gene_sequence.mixin;

import com.renraria.gene_sequence.item.sequence.BloodReconstruction;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FoodData.class)
public class FoodDataMixin {
    /**
     * Vanilla counter that paces natural regeneration and starvation damage.
     */
    @Shadow
    private int tickTimer;

    @Inject(at = @At("RETURN"), method = "tick")
    public void tick(Player pPlayer, CallbackInfo ci) {
        // Whatever value foodToLife returns becomes the timer the next tick starts from.
        tickTimer=BloodReconstruction.foodToLife(pPlayer,tickTimer);
    }
}
