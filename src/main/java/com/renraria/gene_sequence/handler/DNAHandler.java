/*
 * Applies DNA sequence effects. The static helpers cover zombie deaths, item attributes and
 * tooltip text. The two subscribers are registered on NeoForge.EVENT_BUS by GeneSequence and react
 * to effects and deaths. Player effects are gated on IDNASequence.hasHowDNASequence for one
 * DNAItems entry, and tooltip lines on the DNA list read from the stack. No state is kept.
 */
package com.renraria.gene_sequence.handler;

import com.google.common.collect.Multimap;
import com.renraria.gene_sequence.item.DNAItems;
import com.renraria.moonstone.ItemBase;
import com.renraria.moonstone.enttiy.ExtendZombieEntity;
import com.renraria.moonstone.item.ICanHasInItem;
import com.renraria.moonstone.item.IDNASequence;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public class DNAHandler {
    /**
     * Rewards the zombie's owning player when they have muscle_manipulation. Matching one
     * deathTime value keeps the reward from repeating while the death counter advances. A zombie
     * with 20 max health heals the owner by 1.0 and grants Strength II (amplifier 1) for 200
     * ticks.
     */
    public static void dieOfZombie(ExtendZombieEntity zombieEntity){
        if (zombieEntity.getOwner() instanceof Player player){
            if (IDNASequence.hasHowDNASequence(player, DNAItems.muscle_manipulation.asItem())){
                if (zombieEntity.deathTime == 2){
                    float maxHealth = zombieEntity.getMaxHealth();
                    float heal = maxHealth * 0.05f;
                    player.heal(heal);
                    player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 200, 1));
                }
            }
        }
    }

    /**
     * Passes two modifiers to itemBase.modifyAttribute, each tied to a DNA item and the stack's
     * id. ADD_MULTIPLIED_BASE at 0.05 adds 5% of base max health, e.g. a base of 20 gives +1.0.
     * The knockback amount depends on sprinting at the moment of the call.
     */
    public static void addModifyAttribute(ItemBase itemBase, ItemStack itemStack, LivingEntity livingEntity, Multimap<Holder<Attribute>, AttributeModifier> multimap){
        itemBase.modifyAttribute(itemStack, DNAItems.biological_enzyme_synthesis.asItem(), Attributes.MAX_HEALTH,
                new AttributeModifier(itemBase.id(itemStack), 0.05f, AttributeModifier.Operation.ADD_MULTIPLIED_BASE), multimap);

        int knockbackResistance = 0;
        if (livingEntity.isSprinting()){
            // Set while sprinting; added to knockback resistance, which caps at full resistance,
            // otherwise the modifier adds 0.
            knockbackResistance = 10;
        }

        itemBase.modifyAttribute(itemStack, DNAItems.lactic_acid_accumulation.asItem(), Attributes.KNOCKBACK_RESISTANCE,
                new AttributeModifier(itemBase.id(itemStack), knockbackResistance, AttributeModifier.Operation.ADD_VALUE), multimap);
    }

    /**
     * Appends one "+"-prefixed line for each listed sequence the stack carries, in call order.
     */
    public static void addModifyText(List<Component> components, ItemStack itemStack){
        myDNASequenceComponent(itemStack, DNAItems.muscle_manipulation.asItem(), Component.translatable("moonstone.muscle_manipulation.modify"),components);
        myDNASequenceComponent(itemStack, DNAItems.lactic_acid_accumulation.asItem(), Component.translatable("moonstone.lactic_acid_accumulation.modify"),components);
        myDNASequenceComponent(itemStack, DNAItems.compound_dispersion.asItem(), Component.translatable("moonstone.compound_dispersion.modify"),components);
        myDNASequenceComponent(itemStack, DNAItems.necrotizing_cyst.asItem(), Component.translatable("moonstone.necrotizing_cyst.modify"),components);
    }

    /**
     * Only ItemBase stacks qualify; the line is added once if the DNA list contains the item, even
     * if it appears in the list more than once.
     */
    private static void myDNASequenceComponent(ItemStack stack, Item item, Component component, List<Component> list){
        if (stack.getItem() instanceof ItemBase){
            List<Item> dna = IDNASequence.getAllDNA(stack);
            if (dna.contains(item)){
                list.add(Component.literal("+").append(component));
            }
        }

    }
    private static void myModifyComponent(ItemStack stack, Item item, Component component, List<Component> list){
        if (stack.getItem() instanceof ItemBase){
            List<Item> dna = ICanHasInItem.getAll(stack);
            if (dna.contains(item)){
                list.add(Component.literal("+").append(component));
            }
        }

    }






    /**
     * Answers DO_NOT_APPLY so Poison never lands on a player with necrotizing_cyst; other effects
     * pass.
     */
    @SubscribeEvent
    public void effect(MobEffectEvent.Applicable event){
        if (event.getEntity() instanceof Player player){
            if (IDNASequence.hasHowDNASequence(player,DNAItems.necrotizing_cyst.asItem())){
                if (event.getEffectInstance().is(MobEffects.POISON)){
                    event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
                }
            }
        }
    }

    /**
     * Two independent checks, and a player killing a player can trigger both. A killer with
     * necrotizing_cyst leaves a poison cloud at the victim. A dying player with
     * compound_dispersion strikes the living killer.
     */
    @SubscribeEvent
    public void die(LivingDeathEvent event){
        if (event.getSource().getEntity() instanceof Player player){
            if (event.getEntity() instanceof LivingEntity livingEntity){
                if (IDNASequence.hasHowDNASequence(player,DNAItems.necrotizing_cyst.asItem())){

                    AreaEffectCloud areaEffectCloud = new AreaEffectCloud(livingEntity.level(), livingEntity.getX(), livingEntity.getY(), livingEntity.getZ());
                    areaEffectCloud.setRadius(2.5F);
                    areaEffectCloud.setOwner(player);
                    areaEffectCloud.setRadiusOnUse(-0.5F);
                    areaEffectCloud.setWaitTime(10);
                    areaEffectCloud.setDuration(300);
                    // Computed after setRadius and setDuration, so it reads 2.5 and 300, giving
                    // -2.5 / 300 ≈ -0.0083 per tick, on top of the 0.5 lost on each use.
                    areaEffectCloud.setRadiusPerTick(-areaEffectCloud.getRadius() / (float) areaEffectCloud.getDuration());
                    areaEffectCloud.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 2));

                    livingEntity.level().addFreshEntity(areaEffectCloud);
                }
            }
        }

        if (event.getEntity() instanceof Player player){
            if (event.getSource().getEntity() instanceof LivingEntity livingEntity){
                if (IDNASequence.hasHowDNASequence(player,DNAItems.compound_dispersion.asItem())){
                    // Deals damage equal to the killer's own max health, credited to the dead
                    // player.
                    livingEntity.hurt(livingEntity.damageSources().playerAttack(player), livingEntity.getMaxHealth());
                }
            }

        }
    }
}
