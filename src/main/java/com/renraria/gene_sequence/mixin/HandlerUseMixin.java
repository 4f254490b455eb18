/*
 * Adds a step to the curios key handler: once handleOpenCurios returns, MethaneSynthesis.keyUse
 * runs for the player who sent the packet.
 */
package com.renraria.gene_sequence.mixin;

import com.renraria.gene_sequence.item.sequence.MethaneSynthesis;
import com.renraria.moonstone.event.key.UseCuriosHandler;

import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(UseCuriosHandler.HandlerUse.class)
public class HandlerUseMixin {

    @Inject(at = @At("RETURN"), method = "handleOpenCurios")
    public void handleOpenCurios(UseCuriosHandler.UseChestCurios data, IPayloadContext context,CallbackInfo ci) {
        // enqueueWork defers the call to the main game thread, because payload handlers may run on
        // a network thread.
        context.enqueueWork(() -> MethaneSynthesis.keyUse(context.player()));

    }
}
