/*
 * Curio that changes healing for a player wearing it and blocks healing for a while after the
 * player is hurt. On the server, heal handles each heal event. A hit starts a lockout measured in
 * ticks. Heals during the lockout are set to zero. Heals outside it add to a stored percentage
 * bonus. curioTickUse counts the lockout down and clears the bonus while the lockout lasts. Both
 * methods share the two persistent-data keys below, and the tooltip reads the same config values.
 */
package com.renraria.gene_sequence.item.sequence;

import com.renraria.gene_sequence.config.DNAConfigPlugin;
import com.renraria.gene_sequence.config.DNARegisterItemConfig;
import com.renraria.gene_sequence.item.DNAItems;
import com.renraria.gene_sequence.item.SequenceBase;
import com.renraria.moonstone.Handler;
import com.renraria.moonstone.item.Items;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;

import top.theillusivec4.curios.api.SlotContext;

public class ActivationEnzyme extends SequenceBase {
    public ActivationEnzyme(Item.Properties pProperties) {
        super(pProperties);
    }

    /**
     * Keys into Player.getPersistentData, shared by heal and curioTickUse: the accumulated bonus
     * percent and the remaining lockout count.
     */
    private static final String healApply = "ActivationEnzymeHeal";
    private static final String canNotHealTime = "ActivationEnzymeNotHeal";

    @DNAConfigPlugin
    public static class ConfigItem implements DNARegisterItemConfig {
        /**
         * Both are doubles in [0, Integer.MAX_VALUE], with defaults 4 and 50. intValue is read as
         * whole seconds of lockout, with any fraction truncated. intValue2 is the bonus cap in
         * percent.
         */
        public static ModConfigSpec.DoubleValue intValue;
        public static ModConfigSpec.DoubleValue intValue2;

        @Override
        public void config(ModConfigSpec.Builder builder) {
            intValue = DNARegisterItemConfig.defineInRange(
                    builder,
                    "gene_sequence.config.ActivationEnzyme",
                    "ActivationEnzyme",
                    4, 0, Integer.MAX_VALUE);

            intValue2 = DNARegisterItemConfig.defineInRange(
                    builder,
                    "gene_sequence.config.ActivationEnzyme2",
                    "ActivationEnzyme2",
                    50, 0, Integer.MAX_VALUE);
        }

        @Override
        public String theCategory() {
            return "TheNecora";
        }

        @Override
        public List<DNARegisterItemConfig.CIString> translations() {
            return List.of(
                    new DNARegisterItemConfig.CIString(
                            "ActivationEnzyme",
                            "活化酶堆积",
                            "受到伤害后治疗终止的时常，单位：秒"),
                    new DNARegisterItemConfig.CIString(
                            "ActivationEnzyme2",
                            "活化酶堆积2",
                            "最大治疗加成")
            );
        }
    }

    public static void heal(LivingHealEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (!player.level().isClientSide() && Handler.hascurio(player, DNAItems.activation_enzyme.asItem())) {
                CompoundTag curioTag = player.getPersistentData();

                // Converts seconds to ticks at 20 per second, so the default 4 gives 80.
                var time = ConfigItem.intValue.get().intValue() * 20;

                var max = ConfigItem.intValue2.get().floatValue();

                // This runs before the lockout test, so a heal in the same tick as a hit is
                // already blocked.
                if (player.hurtTime > 0) {
                    curioTag.putInt(canNotHealTime, time);
                }

                if (curioTag.getInt(canNotHealTime) > 0) {
                    event.setAmount(0);
                }
                // Each heal that qualifies adds max/15 to the bonus. With max 50 that is about
                // 3.33, so 15 heals reach the cap. Because the check runs before the addition, the
                // stored value can end up as much as one step above max.
                if (curioTag.getFloat(healApply) < max && event.getAmount() > 0) {
                    if (curioTag.getInt(canNotHealTime) <= 0) {
                        curioTag.putFloat(healApply, curioTag.getFloat(healApply) + max / 15.0F);
                    }
                }
                // The bonus is stored as a percent: 50 gives a factor of 1.5, so a 4 point heal
                // becomes 6. A heal already set to zero stays zero.
                var bonus = curioTag.getFloat(healApply) / 100;

                event.setAmount(event.getAmount() * (1 + bonus));
            }
        }
    }

    @Override
    public void curioTickUse(SlotContext slotContext, ItemStack stack) {
        super.curioTickUse(slotContext, stack);

        if (slotContext.entity() instanceof Player player && !player.level().isClientSide()) {
            var curioTag = player.getPersistentData();
            // Each call during a lockout clears the whole bonus and lowers the remaining count by
            // one.
            if (curioTag.getInt(canNotHealTime) > 0) {
                curioTag.putFloat(healApply, 0);
                curioTag.putInt(canNotHealTime, curioTag.getInt(canNotHealTime) - 1);
            }
        }
    }

    /**
     * Builds a new mutable set on every call, so a caller can change it without affecting later
     * calls.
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

    public int maxSize() {
        return 2;
    }

    @Override
    public void appendHoverText(ItemStack pStack, Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.appendHoverText(pStack, pLevel, pTooltipComponents, pIsAdvanced);

        // Shows the configured seconds as stored and the cap truncated to a whole percent.
        var lockoutSeconds = ConfigItem.intValue.get().intValue();
        var maxBonus = (int) ConfigItem.intValue2.get().floatValue();

        addText(pTooltipComponents,
                Component.translatable("item.gene_sequence.activation_enzyme.string.1", maxBonus),
                true);

        addText(pTooltipComponents,
                Component.translatable("item.gene_sequence.activation_enzyme.string.2", lockoutSeconds),
                false);


    }
}
