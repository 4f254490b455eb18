/*
 * Registers one global loot modifier serializer for this mod under the name "loot", so loot
 * modifier data files can refer to the codec that DNAtLoot provides.
 */
package com.renraria.gene_sequence.handler.loot;

import com.mojang.serialization.MapCodec;
import com.renraria.gene_sequence.GeneSequence;

import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class Loots {
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT = DeferredRegister.create(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS, GeneSequence.MODID);

    /**
     * The codec supplier is called only when the registry fires, not when this class loads.
     */
    public static final DeferredHolder<MapCodec<? extends IGlobalLootModifier>, ?> loot = LOOT.register("loot", id -> DNAtLoot.CODEC.get());
}
