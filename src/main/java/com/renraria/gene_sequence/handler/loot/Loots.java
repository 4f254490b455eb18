package com.renraria.gene_sequence.handler.loot;

import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class Loots {
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT = DeferredRegister.create(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "gene_sequence");

    /**
     * Registers the codec under "gene_sequence:loot"; loot modifier JSON must name this id, and
     * the supplier defers reading the codec until registration runs.
     */
    public static final DeferredHolder<MapCodec<? extends IGlobalLootModifier>, ?> loot = LOOT.register("loot", (ResourceLocation) -> DNAtLoot.CODEC.get());
}
