/*
 * Exercises the DNA items that are embedded in a sequence stack rather than worn alone: the loot
 * modifier that drops them, and the effects each adds to its host sequence. Each test builds a
 * fresh player through holdingDNA, posts or triggers the game event the effect reacts to, and
 * reads the outcome off the player, the victim, the killer or the level's entity list.
 */
package com.renraria.gene_sequence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renraria.gene_sequence.handler.loot.DNAtLoot;
import com.renraria.gene_sequence.item.DNAItems;
import com.renraria.moonstone.Handler;
import com.renraria.moonstone.ItemBase;
import com.renraria.moonstone.enttiy.ExtendZombieEntity;
import com.renraria.moonstone.event.DNAModifyHandler;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

import org.junit.jupiter.api.Test;

class DNATest extends LoadedMod {
    /**
     * Loot table id that the test's condition accepts; any other id, such as the skeleton table,
     * fails it.
     */
    static final ResourceLocation ZOMBIE_LOOT = ResourceLocation.parse("minecraft:entities/zombie");

    @Test
    void lootModifierAddsItsItemOnlyWhenItsConditionsHold() throws Exception {
        // The condition is a lambda, so the outcome depends only on the queried table id and not
        // on any JSON.
        IGlobalLootModifier loot = new DNAtLoot(new LootItemCondition[]{context -> ZOMBIE_LOOT.equals(context.getQueriedLootTableId())},
                DNAItems.muscle_manipulation.get());
        ObjectArrayList<ItemStack> zombie = loot.apply(new ObjectArrayList<>(), new LootContext(ZOMBIE_LOOT));
        assertEquals(1, zombie.size());
        assertSame(DNAItems.muscle_manipulation.get(), zombie.getFirst().getItem());
        // A table that does not match leaves the list empty, which shows that doApply is skipped
        // when a condition fails.
        assertTrue(loot.apply(new ObjectArrayList<>(), new LootContext(ResourceLocation.parse("minecraft:entities/skeleton"))).isEmpty());

        // Separately checks that the shipped modifier file names the mod's loot serializer and the
        // muscle_manipulation item.
        try (var in = new InputStreamReader(ClassLoader.getSystemResourceAsStream("data/gene_sequence/loot_modifiers/loot.json"), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
            assertEquals("gene_sequence:loot", json.get("type").getAsString());
            assertEquals("gene_sequence:muscle_manipulation", json.get("item").getAsString());
        }
    }

    @Test
    void muscleManipulationRewardsTheOwnerOnceAsItsZombieDies() {
        // Muscle manipulation is carried as DNA inside a methane synthesis stack, not worn on its
        // own.
        Player owner = holdingDNA(DNAItems.methane_synthesis, DNAItems.muscle_manipulation);
        owner.setHealth(10);
        ExtendZombieEntity zombie = new ExtendZombieEntity(owner.level(), owner);
        zombie.setHealth(0);
        // The zombie stays at zero health for ten ticks, yet the reward must be paid only once.
        for (int tick = 0; tick < 10; tick++) {
            zombie.tick();
        }
        // Owner health goes from 10 to 10 + 20 × 0.05 = 11, a single payment.
        assertEquals(10 + 20 * 0.05f, owner.getHealth(), 1e-4);
        MobEffectInstance strength = owner.getEffect(MobEffects.DAMAGE_BOOST);
        // Strength lasts 200 ticks at amplifier 1.
        assertEquals(List.of(200, 1), List.of(strength.getDuration(), strength.getAmplifier()));
    }

    @Test
    void enzymeAndLacticAcidModifyAttributesThroughTheHost() {
        Player player = holdingDNA(DNAItems.bone_fibers, DNAItems.biological_enzyme_synthesis, DNAItems.lactic_acid_accumulation);
        ItemStack stack = Handler.curios(player).getFirst();
        // doStrongerDNAModifiers only fills the multimap; the modifiers take effect once they are
        // added to the player's attributes as transient modifiers.
        Multimap<Holder<Attribute>, AttributeModifier> walking = HashMultimap.create();
        DNAModifyHandler.doStrongerDNAModifiers((ItemBase) stack.getItem(), stack, player, walking);
        player.getAttributes().addTransientAttributeModifiers(walking);
        // Not sprinting: maximum health reads 21 and knockback resistance 0.
        assertEquals(21, player.getMaxHealth(), 1e-4);
        assertEquals(0, player.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE), 1e-6);

        player.setSprinting(true);
        // A second, separate multimap is filled after sprinting starts; knockback resistance then
        // reads 1.
        Multimap<Holder<Attribute>, AttributeModifier> sprinting = HashMultimap.create();
        DNAModifyHandler.doStrongerDNAModifiers((ItemBase) stack.getItem(), stack, player, sprinting);
        player.getAttributes().addTransientAttributeModifiers(sprinting);
        assertEquals(1, player.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE), 1e-6);
    }

    @Test
    void heldDNAAddsPlusTooltipLines() {
        ItemStack stack = Handler.curios(holdingDNA(DNAItems.spike_protrusion, DNAItems.necrotizing_cyst, DNAItems.muscle_manipulation)).getFirst();
        List<Component> lines = new ArrayList<>();
        // modifyComponent appends one "+" line per embedded DNA to the given list. The expected
        // order puts muscle manipulation first, although the stack lists necrotizing cyst first.
        DNAModifyHandler.modifyComponent(lines, stack);
        assertEquals(List.of("+Muscle Manipulation: your zombies heal you and give you Strength as they die",
                "+Necrotizing Cyst: poison does not take hold, and your kills leave a poison cloud"), lines.stream().map(Component::getString).toList());
    }

    @Test
    void necrotizingCystRefusesPoisonAndLeavesACloudAtTheVictim() {
        Player player = holdingDNA(DNAItems.fat_accumulation, DNAItems.necrotizing_cyst);
        // Poison is refused outright, so addEffect reports false.
        assertEquals(false, player.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 0)));
        // Hunger passes the Applicable event with its default result, so only poison is blocked.
        assertEquals(MobEffectEvent.Applicable.Result.DEFAULT,
                post(new MobEffectEvent.Applicable(player, new MobEffectInstance(MobEffects.HUNGER, 100, 0))).getResult());

        LivingEntity victim = new LivingEntity(player.level());
        victim.setPos(1, 2, 3);
        // A player-attack kill of the victim at (1, 2, 3) spawns the cloud at that spot.
        post(new LivingDeathEvent(victim, source(DamageTypes.PLAYER_ATTACK, player)));
        // The cloud is read as the first entity in the level, since nothing else is spawned
        // earlier in this test.
        AreaEffectCloud cloud = (AreaEffectCloud) player.level().entities.getFirst();
        assertEquals(List.of(1.0, 2.0, 3.0), List.of(cloud.getX(), cloud.getY(), cloud.getZ()));
        assertEquals(2.5f, cloud.getRadius());
        assertSame(player, cloud.getOwner());
        MobEffectInstance poison = cloud.effects.getFirst();
        assertTrue(poison.is(MobEffects.POISON));
        // The cloud's poison lasts 200 ticks at amplifier 2.
        assertEquals(List.of(200, 2), List.of(poison.getDuration(), poison.getAmplifier()));
    }

    @Test
    void compoundDispersionHurtsTheKiller() {
        Player player = holdingDNA(DNAItems.blood_reconstruction, DNAItems.compound_dispersion);
        LivingEntity killer = new LivingEntity(player.level());
        // The DNA holder is the one who dies; the effect lands on the entity taken from the damage
        // source.
        post(new LivingDeathEvent(player, source(DamageTypes.MOB_ATTACK, killer)));
        // The killer is left at 0 health.
        assertEquals(0, killer.getHealth());
    }
}
