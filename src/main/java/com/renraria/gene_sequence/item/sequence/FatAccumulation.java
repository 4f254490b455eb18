/*
 * Blocks projectile damage and pushes the wearer upward under water. A static incoming-damage
 * handler zeroes and cancels projectile-tagged hits on a player wearing the item. The per-tick
 * hook adds the configured upward speed to the player's velocity while they are under water.
 * ConfigItem holds only that speed.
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

import net.minecraft.network.chat.Component;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import top.theillusivec4.curios.api.SlotContext;

public class FatAccumulation extends SequenceBase {
    public FatAccumulation(Properties properties) {
        super(properties);
    }
    /**
     * Sets the amount to 0 and also cancels the event; any source in the IS_PROJECTILE tag is
     * blocked, not only arrows.
     */
    public static void proArrow(LivingIncomingDamageEvent event){
        if (event.getEntity() instanceof Player player){
            if (Handler.hascurio(player,DNAItems.fat_accumulation.asItem())){
                if (event.getSource().is(DamageTypeTags.IS_PROJECTILE)){
                    event.setAmount(0);
                    event.setCanceled(true);
                }
            }
        }
    }
    @Override
    public HashSet<Item> canUSe() {
        return new HashSet<>(Set.of(
                Items.WarmApproachable.asItem(),
                Items.OceanAffinity.asItem(),
                Items.EarthAffinity.asItem()
        ));
    }

    @Override
    public int maxSize() {
        return 1;
    }

    @Override
    public void curioTickUse(SlotContext slotContext, ItemStack stack) {
        super.curioTickUse(slotContext, stack);
        // Read on every tick, before the entity and water checks.
        float speed = ConfigItem.intValue.get().floatValue();
        if (slotContext.entity() instanceof Player player){
            // Adds to the current velocity instead of setting it, so pushes stack across ticks:
            // with the default 0.04, ten underwater ticks add 0.4 upward before the game's own
            // motion handling.
            if (player.isUnderWater()){
                player.setDeltaMovement(player.getDeltaMovement().add(0,speed,0));
            }
        }
    }

    /**
     * Defines the upward push per underwater tick (default 0.04, lower bound 0).
     */
    @DNAConfigPlugin
    public static class ConfigItem implements DNARegisterItemConfig {
        public static ModConfigSpec.DoubleValue intValue;

        @Override
        public void config(ModConfigSpec.Builder builder) {
            intValue = DNARegisterItemConfig.defineInRange(builder,
                    "gene_sequence.config.FatAccumulation",
                    "FatAccumulation",0.04F,0,Integer.MAX_VALUE);
        }


        @Override
        public String theCategory() {
            return "TheNecora";
        }

        @Override
        public List<CIString> translations() {
            return List.of(
                    new CIString("FatAccumulation","脂肪堆积","在水里上浮的速度")
            );
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, Level context, List<Component> pTooltipComponents, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, pTooltipComponents, tooltipFlag);
        addText(pTooltipComponents
                , Component.translatable("item.gene_sequence.fat_accumulation.string.1"),true);

        addText(pTooltipComponents
                , Component.translatable("item.gene_sequence.fat_accumulation.string.2"),false);
    }

}
