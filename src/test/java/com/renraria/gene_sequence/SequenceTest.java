/*
 * Tests each worn gene sequence on its own. A player wears one sequence through wearing, the test
 * posts the damage, heal, death, food-use or effect event that the sequence reacts to, and it
 * compares the outcome with numbers worked out from the expected percentages. Per-tick effects are
 * driven by calling Handler.curioTick or the food data's tick directly. The curios key press is
 * simulated through the server-side payload handler. Two baseline tests check that nothing changes
 * when no sequence is worn or when the level is client side.
 */
package com.renraria.gene_sequence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renraria.gene_sequence.item.DNAItems;
import com.renraria.gene_sequence.item.SequenceBase;
import com.renraria.moonstone.Handler;
import com.renraria.moonstone.event.key.UseCuriosHandler;
import com.renraria.moonstone.item.Items;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.network.handling.ServerPayloadContext;

import org.junit.jupiter.api.Test;

class SequenceTest extends LoadedMod {
    static float preDamage(Player player, float damage) {
        // Original and new damage start equal, so the returned new damage shows only what the
        // handlers changed.
        return post(new LivingDamageEvent.Pre(player, source(DamageTypes.MOB_ATTACK, null), damage, damage)).getNewDamage();
    }

    static float heal(Player player, float amount) {
        return post(new LivingHealEvent(player, amount)).getAmount();
    }

    static void pressKey(Player player) {
        // Runs the server handler for the curios-use key as if a payload had arrived from this
        // player.
        new UseCuriosHandler.HandlerUse().handleOpenCurios(new UseCuriosHandler.UseChestCurios(), new ServerPayloadContext(player));
    }

    @Test
    void namesAndTooltips() {
        ItemStack boneFibers = new ItemStack(DNAItems.bone_fibers);
        Component name = boneFibers.getItem().getName(boneFibers);
        assertEquals("Gene Sequence <Bone Fibers>", name.getString());
        // The name's second sibling carries its own colour.
        assertEquals(-65536, name.getSiblings().get(1).getStyle().getColor());
        List<Component> lines = new ArrayList<>();
        ((SequenceBase) boneFibers.getItem()).appendHoverText(boneFibers, null, lines, TooltipFlag.NORMAL);
        assertEquals(List.of("+ Damage taken -15%", "+ A further -10% at or below half health", "- Sprinting slows you down more and more"),
                lines.stream().map(Component::getString).toList());
        // The second tooltip line is red and the drawback line is dark red.
        assertEquals(ChatFormatting.RED.getColor(), lines.get(1).getStyle().getColor());
        assertEquals(ChatFormatting.DARK_RED.getColor(), lines.get(2).getStyle().getColor());
        // Every registered item is checked by name, and sequence items are checked by tooltip too.
        for (Item item : BuiltInRegistries.ITEM.keySet().stream().map(BuiltInRegistries.ITEM::get).toList()) {
            List<Component> texts = new ArrayList<>(List.of(item.getName(new ItemStack(item))));
            if (item instanceof SequenceBase sequence) {
                sequence.appendHoverText(new ItemStack(item), null, texts, TooltipFlag.NORMAL);
            }
            // A key the lang file lacks would show as the dotted key itself.
            texts.forEach(text -> assertFalse(text.getString().contains("."), text.getString()));
        }
    }

    @Test
    void methaneSynthesis() {
        Player player = wearing(DNAItems.methane_synthesis);
        // Fire damage of 10 arrives as 30, while melee damage passes unchanged.
        assertEquals(30, post(new LivingIncomingDamageEvent(player, source(DamageTypes.ON_FIRE, null), 10)).getAmount(), 1e-4);
        assertEquals(10, post(new LivingIncomingDamageEvent(player, source(DamageTypes.MOB_ATTACK, null), 10)).getAmount(), 1e-4);
        post(new LivingDeathEvent(player, source(DamageTypes.MOB_ATTACK, null)));
        player.setRemainingFireTicks(40);
        // There are two deaths, the first not burning and the second with 40 fire ticks. Both
        // explode with radius 5, and only the burning one sets fire.
        post(new LivingDeathEvent(player, source(DamageTypes.MOB_ATTACK, null)));
        assertEquals(List.of(5f, 5f), player.level().explosions.stream().map(explosion -> explosion.radius()).toList());
        assertEquals(List.of(false, true), player.level().explosions.stream().map(explosion -> explosion.fire()).toList());

        // The key press causes a third blast of the same radius.
        pressKey(player);
        assertEquals(5f, player.level().explosions.get(2).radius());
        // After 1199 cooldown ticks a press does nothing. The 1200th tick ends the cooldown, and
        // the next press blasts again.
        for (int tick = 1; tick < 1200; tick++) {
            player.getCooldowns().tick();
        }
        pressKey(player);
        assertEquals(3, player.level().explosions.size(), "no blast while cooling down");
        player.getCooldowns().tick();
        pressKey(player);
        assertEquals(4, player.level().explosions.size());
    }

    @Test
    void spikeProtrusion() {
        Player player = wearing(DNAItems.spike_protrusion);
        // With no armour, 10 damage becomes 7.
        assertEquals(7, preDamage(player, 10), 1e-4);
        for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)) {
            // Four ambush pieces turn the same hit into 15.
            player.setItemSlot(slot, new ItemStack(Items.ambush));
        }
        assertEquals(15, preDamage(player, 10), 1e-4);
        LivingEntity attacker = new LivingEntity(player.level());
        post(new LivingDamageEvent.Post(player, source(DamageTypes.MOB_ATTACK, attacker), 10, 15));
        // The attacker goes from 20 to 20 − (10 × 0.33 + 1 × 1.5) = 15.2.
        assertEquals(20 - (10 * 0.33f + 1 * 1.5f), attacker.getHealth(), 1e-4);
        post(new LivingDamageEvent.Post(player, source(DamageTypes.THORNS, attacker), 10, 15));
        assertEquals(20 - (10 * 0.33f + 1 * 1.5f), attacker.getHealth(), 1e-4, "thorns damage is not reflected");
    }

    @Test
    void epidermalDigestion() {
        Player player = wearing(DNAItems.epidermal_digestion);
        player.getFoodData().setFoodLevel(10);
        player.getFoodData().setSaturation(0);
        player.setHealth(10);
        LivingEntity target = new LivingEntity(player.level());
        // Hitting an unhurt target for 4 raises food from 10 to 18, saturation from 0 to 8 × 0.8 ×
        // 2 = 12.8 and health from 10 to 12. It also plays a panda eating sound.
        post(new LivingIncomingDamageEvent(target, source(DamageTypes.PLAYER_ATTACK, player), 4));
        assertEquals(18, player.getFoodData().getFoodLevel());
        assertEquals(8 * 0.8f * 2, player.getFoodData().getSaturationLevel(), 1e-4);
        assertEquals(12, player.getHealth(), 1e-4);
        assertEquals(List.of(SoundEvents.PANDA_EAT), player.level().sounds);

        target.setHealth(19);
        post(new LivingIncomingDamageEvent(target, source(DamageTypes.PLAYER_ATTACK, player), 4));
        assertEquals(18, player.getFoodData().getFoodLevel(), "a hurt target gives nothing");

        player.setSprinting(true);
        Handler.curioTick(player);
        // One sprinting tick adds 0.0125 exhaustion.
        assertEquals(0.0125f, player.getFoodData().getExhaustionLevel(), 1e-6);
    }

    @Test
    void activationEnzyme() {
        Player player = wearing(DNAItems.activation_enzyme);
        // Each heal adds one step of 50/15 percent: a heal of 10 gives about 10.33, and the next
        // gives about 10.67.
        float step = 50 / 15f / 100;
        assertEquals(10 * (1 + step), heal(player, 10), 1e-4);
        assertEquals(10 * (1 + 2 * step), heal(player, 10), 1e-4);

        // While hurtTime is set, heals drop to 0 and a lockout starts. After 79 ticks it still
        // holds, and the 80th tick lifts it with the stacks back at one step.
        player.hurtTime = 5;
        assertEquals(0, heal(player, 10));
        player.hurtTime = 0;
        for (int tick = 1; tick < 80; tick++) {
            Handler.curioTick(player);
        }
        assertEquals(0, heal(player, 10), "still locked out");
        Handler.curioTick(player);
        assertEquals(10 * (1 + step), heal(player, 10), 1e-4);
        // Twenty more heals go past the cap. The next heal is scaled by 16 steps: 10 × (1 + 16 ×
        // 50/15/100) ≈ 15.33.
        for (int heals = 0; heals < 20; heals++) {
            heal(player, 10);
        }
        assertEquals(10 * (1 + 16 * step), heal(player, 10), 1e-4, "scaled at the cap, one step over");
    }

    @Test
    void mucosalInjury() {
        Player player = wearing(DNAItems.mucosal_injury);
        player.setHealth(5);
        Item bread = new Item(new Item.Properties().food(new FoodProperties(6, 7.2f)));
        post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(bread)));
        // Bread with nutrition 6 and saturation 7.2 heals (6 + 7.2) × 0.33 ≈ 4.36, taking health
        // from 5 to about 9.36. It also adds Hunger for 300 ticks at amplifier 1.
        assertEquals(5 + (6 + 7.2f) * 0.33f, player.getHealth(), 1e-4);
        MobEffectInstance hunger = player.getEffect(MobEffects.HUNGER);
        assertEquals(List.of(300, 1), List.of(hunger.getDuration(), hunger.getAmplifier()));

        player.setHealth(5);
        post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.ambush)));
        assertEquals(5, player.getHealth(), "an item without food data gives nothing");
    }

    @Test
    void fatAccumulation() {
        Player player = wearing(DNAItems.fat_accumulation);
        // Arrow damage is cancelled outright; melee damage is not.
        assertTrue(post(new LivingIncomingDamageEvent(player, source(DamageTypes.ARROW, null), 5)).isCanceled());
        assertFalse(post(new LivingIncomingDamageEvent(player, source(DamageTypes.MOB_ATTACK, null), 5)).isCanceled());
        player.setUnderWater(true);
        Handler.curioTick(player);
        Handler.curioTick(player);
        // Two underwater ticks leave an upward speed of 0.08.
        assertEquals(0.08, player.getDeltaMovement().y(), 1e-6);
    }

    @Test
    void boneFibers() {
        Player player = wearing(DNAItems.bone_fibers);
        // 10 damage becomes 8.5 (−15%), and at half health it becomes 7.5 (−25%).
        assertEquals(8.5, preDamage(player, 10), 1e-4);
        player.setHealth(10);
        assertEquals(7.5, preDamage(player, 10), 1e-4, "at or below half health");

        player.setSprinting(true);
        Handler.curioTick(player);
        // One sprinting tick takes 0.4% off the base speed of 0.7. After 200 more ticks the
        // slowdown sits at its 40% cap, which 100 ticks of 0.4% already reach. The tolerance of
        // one 0.4% step allows for the tick on which the cap is hit.
        assertEquals(0.7 * (1 - 0.004), player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        for (int tick = 0; tick < 200; tick++) {
            Handler.curioTick(player);
        }
        assertEquals(0.7 * (1 - 0.4), player.getAttributeValue(Attributes.MOVEMENT_SPEED), 0.7 * 0.004);
        player.setSprinting(false);
        // Fifty ticks without sprinting recover 50 × 0.4% = 20%, which leaves a 20% slowdown.
        for (int tick = 0; tick < 50; tick++) {
            Handler.curioTick(player);
        }
        assertEquals(0.7 * (1 - 0.2), player.getAttributeValue(Attributes.MOVEMENT_SPEED), 0.7 * 0.004);
        // Unequipping removes the modifier entirely and restores 0.7.
        Handler.unequip(player, Handler.curios(player).getFirst());
        assertEquals(0.7, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
    }

    @Test
    void bloodReconstruction() {
        Player player = wearing(DNAItems.blood_reconstruction);
        MobEffectInstance poison = new MobEffectInstance(MobEffects.POISON, 200, 0);
        // The Added event halves the poison's duration in place, from 200 to 100.
        post(new MobEffectEvent.Added(player, poison));
        assertEquals(100, poison.getDuration());
        // Healing is scaled by 0.75, so 4 becomes 3.
        assertEquals(3, heal(player, 4), 1e-4);

        player.setHealth(10);
        // Natural regeneration now comes on the 28th food tick. Its 1 point of healing also passes
        // the 0.75 scaling, which gives 10.75.
        for (int tick = 1; tick < 28; tick++) {
            player.getFoodData().tick(player);
        }
        assertEquals(10, player.getHealth(), "not yet");
        player.getFoodData().tick(player);
        assertEquals(10.75, player.getHealth(), 1e-4, "natural regeneration at tick 28 instead of 80");
    }

    @Test
    void notWornNothingChanges() {
        // An empty player goes through the same paths, and every amount, flag and duration stays
        // as posted.
        Player player = wearing();
        assertEquals(10, post(new LivingIncomingDamageEvent(player, source(DamageTypes.LAVA, null), 10)).getAmount());
        assertFalse(post(new LivingIncomingDamageEvent(player, source(DamageTypes.ARROW, null), 10)).isCanceled());
        assertEquals(10, preDamage(player, 10));
        assertEquals(4, heal(player, 4));
        post(new LivingDeathEvent(player, source(DamageTypes.MOB_ATTACK, null)));
        pressKey(player);
        assertTrue(player.level().explosions.isEmpty());
        MobEffectInstance poison = new MobEffectInstance(MobEffects.POISON, 200, 0);
        post(new MobEffectEvent.Added(player, poison));
        assertEquals(200, poison.getDuration());
        player.setHealth(10);
        // Without the sequence, 79 food ticks heal nothing.
        for (int tick = 1; tick < 80; tick++) {
            player.getFoodData().tick(player);
        }
        assertEquals(10, player.getHealth());
    }

    @Test
    void clientSideNothingChanges() {
        // On a client-side level both sequences are equipped, but neither the hurt lockout nor the
        // sprint slowdown applies.
        Player player = new Player(new Level(true));
        Handler.equip(player, new ItemStack(DNAItems.activation_enzyme));
        Handler.equip(player, new ItemStack(DNAItems.bone_fibers));
        player.hurtTime = 5;
        assertEquals(4, heal(player, 4));
        player.setSprinting(true);
        Handler.curioTick(player);
        assertEquals(0.7, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
    }
}
