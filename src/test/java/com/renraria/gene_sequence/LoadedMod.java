/*
 * Base for the test classes: loads the mod before the tests run and offers helpers that build
 * players and damage sources and post events on the NeoForge game bus. Players come from wearing.
 * holdingDNA builds on it by equipping one sequence stack that carries a DNA list, so tests that
 * need embedded DNA start from an empty player.
 */
package com.renraria.gene_sequence;

import com.renraria.moonstone.Handler;
import com.renraria.moonstone.item.IDNASequence;

import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the mod once through the stand-in loader; tests post game events on the game bus.
 */
abstract class LoadedMod {
    @BeforeAll
    static void start() throws ReflectiveOperationException {
        // JUnit runs an inherited @BeforeAll once for each subclass, so every test class starts
        // with the mod loaded.
        ModLoader.load();
    }

    static <T extends Event> T post(T event) {
        // Returns the posted event itself, so callers can read the amount, result or cancel flag
        // that the handlers left on it.
        return NeoForge.EVENT_BUS.post(event);
    }

    static Player wearing(ItemLike... sequences) {
        // Each player gets a new level, so the explosions, sounds and entities one test records do
        // not reach another. false marks the level as server side; clientSideNothingChanges sets
        // this flag to true.
        Player player = new Player(new Level(false));
        for (ItemLike sequence : sequences) {
            Handler.equip(player, new ItemStack(sequence));
        }
        return player;
    }

    /**
     * A player wearing one stack of the sequence with the DNA embedded in it.
     */
    static Player holdingDNA(ItemLike sequence, ItemLike... dna) {
        Player player = wearing();
        ItemStack stack = new ItemStack(sequence);
        // The DNA component holds the items in the order they are given.
        stack.set(IDNASequence.DNA, Stream.of(dna).map(ItemLike::asItem).toList());
        Handler.equip(player, stack);
        return player;
    }

    static DamageSource source(ResourceKey<DamageType> type, Entity by) {
        // The same entity is passed as both the direct and the causing entity; null gives a source
        // with no entity, as for fire or lava.
        return new DamageSource(type, by, by);
    }
}
