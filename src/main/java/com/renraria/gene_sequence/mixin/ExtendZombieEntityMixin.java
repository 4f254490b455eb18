/*
 * After every tick of an ExtendZombieEntity, passes the entity to DNAHandler.dieOfZombie.
 */
package com.renraria.gene_sequence.mixin;

import com.renraria.gene_sequence.handler.DNAHandler;
import com.renraria.moonstone.enttiy.ExtendZombieEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ExtendZombieEntity.class)
public class ExtendZombieEntityMixin {
    @Inject(at = @At("RETURN"), method = "tick")
    public void tick(CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not a subtype of
        // ExtendZombieEntity at compile time.
        ExtendZombieEntity zombie =(ExtendZombieEntity) (Object)this;
        DNAHandler.dieOfZombie(zombie);
    }
}
