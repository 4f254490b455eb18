/*
 * Adds one stack of a chosen item to the loot that a global loot modifier produces. The item comes
 * from the "item" field of the modifier's JSON, decoded by registry name next to the conditions
 * that codecStart reads. LootModifier.apply checks those conditions before it calls doApply, so
 * doApply itself adds the stack without any check.
 */
package com.renraria.gene_sequence.handler.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

/**
 * Global loot modifier that adds one stack of its item to the generated loot when its conditions
 * hold; the loot modifier JSON names the item.
 */
public class DNAtLoot extends LootModifier {
    /**
     * Memoized, so the codec is built on the first get() and the same instance comes back every
     * time; StartTest asserts that the registered serializer is this very object.
     */
    public static final Supplier<MapCodec<DNAtLoot>> CODEC = Suppliers.memoize(() -> RecordCodecBuilder.mapCodec(inst -> codecStart(inst)
            .and(BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(loot -> loot.item))
            .apply(inst, DNAtLoot::new)));

    private final Item item;

    public DNAtLoot(LootItemCondition[] conditionsIn, Item item) {
        super(conditionsIn);
        this.item = item;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Appends one stack of count one. The incoming list is changed in place and returned, so
        // loot already generated stays in it.
        generatedLoot.add(new ItemStack(item));
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
