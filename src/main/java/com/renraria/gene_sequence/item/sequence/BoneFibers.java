/*
 * Trades movement speed for damage resistance while the item is worn as a curio. On the server,
 * each tick raises a speed penalty stored in the player's persistent data while sprinting and
 * lowers it otherwise. It then rebuilds a movement-speed modifier from that value. Unequipping
 * removes the modifier but keeps the stored value. A static damage handler scales incoming damage
 * down for a wearer, more so at half health or below.
 */
package com.renraria.gene_sequence.item.sequence;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.renraria.gene_sequence.config.DNAConfigPlugin;
import com.renraria.gene_sequence.config.DNARegisterItemConfig;
import com.renraria.gene_sequence.item.DNAItems;
import com.renraria.gene_sequence.item.SequenceBase;
import com.renraria.moonstone.Handler;
import com.renraria.moonstone.item.Items;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import top.theillusivec4.curios.api.SlotContext;

public class BoneFibers extends SequenceBase {
    public BoneFibers(Properties properties) {
        super(properties);
    }
    /**
     * Persistent-data key holding the current speed penalty as a fraction; it outlives
     * unequipping, so re-equipping resumes from the stored penalty.
     */
    private static final String speedDown = "BoneFibersSpeed";
    @Override
    public void curioTickUse(SlotContext slotContext, ItemStack stack) {
        super.curioTickUse(slotContext, stack);
        if (slotContext.entity() instanceof Player player){
            if (!player.level().isClientSide()){
                CompoundTag compoundTag = player.getPersistentData();

                // Each tick moves the penalty by a hundredth of this cap: with the default 0.4 it
                // steps by 0.004 and takes about 100 ticks to reach the cap or to fall back to
                // zero.
                float max = ConfigItem.intValue3.get().floatValue();

                if (player.isSprinting()){
                    // A missing key reads as 0, so a new player starts unpenalised; the check
                    // comes before the add, so the value stays below max plus one step.
                    if (compoundTag.getFloat(speedDown) < max){
                        compoundTag.putFloat(speedDown,compoundTag.getFloat(speedDown) + max / 100);
                    }
                }else {
                    if (compoundTag.getFloat(speedDown) > 0){
                        compoundTag.putFloat(speedDown,compoundTag.getFloat(speedDown) - max / 100);
                    }
                }

                // Re-adds the modifier each tick from the latest stored value; this and the
                // unequip path both build it with identifier(), so the removal targets the same
                // modifier.
                player.getAttributes().addTransientAttributeModifiers(getAttributeModifiers(player));
            }
        }
    }
    /**
     * Removes only the modifier; the penalty stored under speedDown is left as it is.
     */
    @Override
    public void onUnequipUse(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        super.onUnequipUse(slotContext, newStack, stack);
        if (slotContext.entity() instanceof Player player){
            if (!player.level().isClientSide()){
                player.getAttributes().removeAttributeModifiers(getAttributeModifiers(player));
            }
        }
    }

    /**
     * One MOVEMENT_SPEED entry of minus the stored penalty with ADD_MULTIPLIED_TOTAL, so a penalty
     * of 0.4 multiplies final speed by 0.6.
     */
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(Player player){
        Multimap<Holder<Attribute>, AttributeModifier> modifierMultimap = HashMultimap.create();
        CompoundTag compoundTag = player.getPersistentData();
        float down = compoundTag.getFloat(speedDown);
        modifierMultimap.put(Attributes.MOVEMENT_SPEED,new AttributeModifier(identifier(),-down, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        return modifierMultimap;
    }
    /**
     * The base fraction always applies to a wearer, and the second is added at or below half
     * health: with defaults 0.15 and 0.1, a player at 8 of 20 health takes 10 damage as 10 × (1 −
     * 0.25) = 7.5.
     */
    public static void res(LivingDamageEvent.Pre event){
        if (event.getEntity() instanceof Player player){
            if (Handler.hascurio(player,DNAItems.bone_fibers.asItem())){
                float res = ConfigItem.intValue.get().floatValue();
                if (player.getHealth() <= player.getMaxHealth() * 0.5f){
                    res += ConfigItem.intValue2.get().floatValue();
                }
                event.setNewDamage(event.getNewDamage() * (1 - res));
            }
        }
    }
    @Override
    public void appendHoverText(ItemStack stack, Level context, List<Component> pTooltipComponents, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, pTooltipComponents, tooltipFlag);
        // Truncates the fractions to whole percents for display, so 0.15 shows as 15.
        int res = (int) (ConfigItem.intValue.get().floatValue() * 100);
        int resLow = (int) (ConfigItem.intValue2.get().floatValue() * 100);


        addText(pTooltipComponents
                , Component.translatable("item.gene_sequence.bone_fibers.string.1",res),true);
        addText(pTooltipComponents
                , Component.translatable("item.gene_sequence.bone_fibers.string.2",resLow),true);
        addText(pTooltipComponents
                , Component.translatable("item.gene_sequence.bone_fibers.string.3"),false);
    }

    @Override
    public int maxDNAValue() {
        return 1;
    }

    @Override
    public HashSet<Item> canUseHowSequence() {
        return new HashSet<>(Set.of(
                DNAItems.lactic_acid_accumulation.asItem(),
                Items.spliced_activation.asItem()
        ));
    }

    @Override
    public HashSet<Item> canUSe() {
        return new HashSet<>(Set.of(
                Items.calcareous.asItem(),
                Items.frontal_lobe.asItem(),
                Items.high_energy.asItem(),
                Items.surge.asItem()
        ));
    }

    @Override
    public int maxSize() {
        return 2;
    }
    /**
     * Defines base resistance (0.15), extra resistance at low health (0.1) and the cap on the
     * sprint penalty (0.4), each with lower bound 0; translations() reuses these names.
     */
    @DNAConfigPlugin
    public static class ConfigItem implements DNARegisterItemConfig{
        public static ModConfigSpec.DoubleValue intValue;
        public static ModConfigSpec.DoubleValue intValue2;
        public static ModConfigSpec.DoubleValue intValue3;
        @Override
        public void config(ModConfigSpec.Builder builder) {
            intValue = DNARegisterItemConfig.defineInRange(builder
                    ,"gene_sequence.config.BoneFibers","BoneFibers",0.15F,0,Integer.MAX_VALUE);
            intValue2 = DNARegisterItemConfig.defineInRange(builder
                    ,"gene_sequence.config.BoneFibers2","BoneFibers2",0.1F,0,Integer.MAX_VALUE);

            intValue3 = DNARegisterItemConfig.defineInRange(builder
                    ,"gene_sequence.config.BoneFibers3","BoneFibers3",0.4F,0,Integer.MAX_VALUE);
        }

        @Override
        public String theCategory() {
            return "TheNecora";
        }

        @Override
        public List<CIString> translations() {
            return List.of(

                    new CIString("BoneFibers","骨纤维异常增生","增加的抗性，0.15就是15%")
                    ,new CIString("BoneFibers2","骨纤维异常增生2","低生命值的额外抗性，0.1就是10%")
                    ,new CIString("BoneFibers3","骨纤维异常增生3","最大奔跑速度的惩罚，0.4就是40%")
            );
        }
    }
}
