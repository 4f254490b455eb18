/*
 * Curio with three effects for a player wearing it. It shortens the duration of any effect added
 * to the player, increases a time value that foodToLife's caller passes in, and weakens healing.
 * effect and heal are static handlers for the matching events, and foodToLife is a hook that
 * returns the adjusted value. Each method reads its own config value at the moment it is called,
 * and the tooltip turns the same three values into percentages.
 */
package com.renraria.gene_sequence.item.sequence;

import com.renraria.gene_sequence.config.DNAConfigPlugin;
import com.renraria.gene_sequence.config.DNARegisterItemConfig;
import com.renraria.gene_sequence.item.DNAItems;
import com.renraria.gene_sequence.item.SequenceBase;
import com.renraria.gene_sequence.other.IMobEffectInstance;
import com.renraria.moonstone.Handler;
import com.renraria.moonstone.item.Items;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public class BloodReconstruction extends SequenceBase {
    public BloodReconstruction(Item.Properties pProperties) {
        super(pProperties);
    }

    @DNAConfigPlugin
    public static class ConfigItem implements DNARegisterItemConfig {
        /**
         * All three are doubles in [0, Integer.MAX_VALUE], with defaults 1, 2 and 0.25. intValue
         * sets the duration divisor. intValue2 is added to foodToLife's time after truncation to
         * an int. intValue3 is the fraction removed from each heal.
         */
        public static ModConfigSpec.DoubleValue intValue;
        public static ModConfigSpec.DoubleValue intValue2;
        public static ModConfigSpec.DoubleValue intValue3;


        @Override
        public void config(ModConfigSpec.Builder builder) {
            intValue = DNARegisterItemConfig.defineInRange(
                    builder,
                    "gene_sequence.config.BloodReconstruction",
                    "BloodReconstruction",
                    1, 0, Integer.MAX_VALUE);

            intValue2 = DNARegisterItemConfig.defineInRange(
                    builder,
                    "gene_sequence.config.BloodReconstruction2",
                    "BloodReconstruction2",
                    2, 0, Integer.MAX_VALUE);

            intValue3 = DNARegisterItemConfig.defineInRange(
                    builder,
                    "gene_sequence.config.BloodReconstruction3",
                    "BloodReconstruction3",
                    0.25, 0, Integer.MAX_VALUE);
        }

        @Override
        public String theCategory() {
            return "TheNecora";
        }

        @Override
        public List<DNARegisterItemConfig.CIString> translations() {
            return List.of(
                    new DNARegisterItemConfig.CIString(
                            "BloodReconstruction",
                            "血运重构",
                            "降低的负面效果持续时间，1是降低50%，2是降低66%，3是降低75%，以此类推"),
                    new DNARegisterItemConfig.CIString(
                            "BloodReconstruction2",
                            "血运重构2",
                            "饥饿值转换为生命值的速度，1就是增加一倍，2是增加两倍，以此类推"),
                    new DNARegisterItemConfig.CIString(
                            "BloodReconstruction3",
                            "血运重构3",
                            "降低的治疗效果，0.25就是25%")
            );
        }
    }

    public static void effect(MobEffectEvent.Added event) {
        if (event.getEntity() instanceof Player player) {
            if (Handler.hascurio(player, DNAItems.blood_reconstruction.asItem())) {
                // The duration factor is 1/(1+v). With v=1 the factor is 0.5, so 200 ticks become
                // 100; with v=2 it is 1/3, so 300 ticks become 100. Unlike ActivationEnzyme.heal,
                // this has no client-side check.
                var timeBuff = 1 / (1 + ConfigItem.intValue.get().floatValue());

                MobEffectInstance instance = event.getEffectInstance();
                // The duration is written only through IMobEffectInstance, so an instance that
                // does not implement it keeps its full duration. The int cast truncates: 201 * 0.5
                // gives 100.
                if (instance instanceof IMobEffectInstance data) {
                    data.moonstoneGeneSequence$setTime((int) (instance.getDuration() * timeBuff));
                }
            }
        }
    }

    /**
     * Without the curio, time comes back unchanged. With it, the config value is truncated to an
     * int and added, so the default 2 turns 10 into 12.
     */
    public static int foodToLife(Player player, int time) {
        if (Handler.hascurio(player, DNAItems.blood_reconstruction.asItem())) {
            var t = ConfigItem.intValue2.get().intValue();
            return time + t;
        }else{
            return time;
        }
    }

    public static void heal(LivingHealEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (Handler.hascurio(player, DNAItems.blood_reconstruction.asItem())) {
                // The heal is scaled by 1 - down, so the default 0.25 turns a 4 point heal into 3.
                var down = ConfigItem.intValue3.get().floatValue();

                event.setAmount(event.getAmount() * (1 - down));
            }
        }
    }

    /**
     * Returns a new mutable set on each call, with the same members as ActivationEnzyme's set.
     */
    public HashSet<Item> canUSe() {
        return new HashSet<>(
                Set.of(
                        Items.WarmApproachable.asItem(),
                        Items.OceanAffinity.asItem(),
                        Items.EarthAffinity.asItem(),

                        DNAItems.biological_enzyme_synthesis.asItem()
                ));
    }

    public int maxSize(){
        return 3;
    }

    @Override
    public void appendHoverText(ItemStack pStack, Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.appendHoverText(pStack, pLevel, pTooltipComponents, pIsAdvanced);

        // Percent shortened, computed the same way as in effect: v=1 gives 100-50=50, and v=2
        // gives 100-(int)33.33=67.
        var timeBuff = 100 - (int) ((1 / (1 + ConfigItem.intValue.get().floatValue()) * 100));
        // food is the config value as a float times 100, so 2 shows as 200; heal is shown as a
        // percent, so 0.25 shows as 25.
        var food = (int) (ConfigItem.intValue2.get().floatValue() * 100);
        var heal = (int) (ConfigItem.intValue3.get().floatValue() * 100);


        addText(pTooltipComponents,
                Component.translatable("item.gene_sequence.blood_reconstruction.string.1", timeBuff),
                true);

        addText(pTooltipComponents,
                Component.translatable("item.gene_sequence.blood_reconstruction.string.2", food),
                true);

        // Only the heal reduction is shown as a negative, dark red line.
        addText(pTooltipComponents,
                Component.translatable("item.gene_sequence.blood_reconstruction.string.3", heal),
                false);

    }
}
