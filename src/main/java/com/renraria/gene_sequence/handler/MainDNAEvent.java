/*
 * Routes NeoForge living events to static hooks on the sequence classes. GeneSequence registers
 * one instance on NeoForge.EVENT_BUS. Each @SubscribeEvent method is bound by its parameter type,
 * so three can share the name event. Hooks in one handler run in the order written and see earlier
 * changes to the same event. No state is kept.
 */
package com.renraria.gene_sequence.handler;

import com.renraria.gene_sequence.item.sequence.ActivationEnzyme;
import com.renraria.gene_sequence.item.sequence.BloodReconstruction;
import com.renraria.gene_sequence.item.sequence.BoneFibers;
import com.renraria.gene_sequence.item.sequence.EpidermalDigestion;
import com.renraria.gene_sequence.item.sequence.FatAccumulation;
import com.renraria.gene_sequence.item.sequence.MethaneSynthesis;
import com.renraria.gene_sequence.item.sequence.MucosalInjury;
import com.renraria.gene_sequence.item.sequence.SpikeProtrusion;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public class MainDNAEvent {
    @SubscribeEvent
    public void event(LivingDeathEvent event){
        MethaneSynthesis.die(event);
    }
    /**
     * This event is cancellable and fires before damage is applied. The hooks run in order:
     * MethaneSynthesis, EpidermalDigestion, FatAccumulation.
     */
    @SubscribeEvent
    public void event(LivingIncomingDamageEvent event){
        MethaneSynthesis.hurt(event);
        EpidermalDigestion.attack(event);
        FatAccumulation.proArrow(event);
    }
    /**
     * SpikeProtrusion.damageHurt is also called from the Pre handler below, so it runs once from
     * Pre and once from Post.
     */
    @SubscribeEvent
    public void event(LivingDamageEvent.Post event){
        SpikeProtrusion.damageHurt(event);
    }
    @SubscribeEvent
    public void heal(LivingHealEvent event){
        ActivationEnzyme.heal(event);
        BloodReconstruction.heal(event);
    }
    @SubscribeEvent
    public void effect(MobEffectEvent.Added event){
        BloodReconstruction.effect(event);
    }

    @SubscribeEvent
    public void eat(LivingEntityUseItemEvent.Finish event){
        MucosalInjury.eat(event);
    }

    @SubscribeEvent
    public void event(LivingDamageEvent.Pre event){
        SpikeProtrusion.damageHurt(event);
        BoneFibers.res(event);
    }
}
