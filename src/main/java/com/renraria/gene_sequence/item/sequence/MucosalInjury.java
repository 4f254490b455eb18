/*
 * Defines a wearable sequence item that turns eaten food into healing. When a player finishes
 * eating, eat checks that the item is worn through Handler.hascurio. It then heals the player by
 * the food's nutrition plus saturation, scaled by a configured fraction, and applies Hunger as a
 * cost. The nested ConfigItem holds that fraction in a static config value that both eat and the
 * tooltip read, so config must have built it before either runs.
 */
package com.renraria.gene_sequence.item.sequence;

import com.renraria.gene_sequence.config.DNAConfigPlugin;
import com.renraria.gene_sequence.config.DNARegisterItemConfig;
import com.renraria.gene_sequence.item.DNAItems;
import com.renraria.gene_sequence.item.SequenceBase;
import com.renraria.moonstone.Handler;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

public class MucosalInjury extends SequenceBase{
    public MucosalInjury(Item.Properties properties) {
        super(properties);
    }

    @DNAConfigPlugin
    public static class ConfigItem implements DNARegisterItemConfig {

        /**
         * Fraction of food value that becomes health. It stays null until config runs, and callers
         * read it as a float.
         */
        public static ModConfigSpec.DoubleValue intValue;

        @Override
        public void config(ModConfigSpec.Builder builder) {

            // Registered with 0.33 as the default and a range of 0 to Integer.MAX_VALUE, under a
            // key and name taken from the simple class name.
            intValue=
                    DNARegisterItemConfig.defineInRange(builder,"gene_sequence.config."+ MucosalInjury.class.getSimpleName(),MucosalInjury.class.getSimpleName(),0.33,0, Integer.MAX_VALUE);
        }

        @Override
        public String theCategory() {
            return "TheNecora";
        }
        @Override
        public List<CIString> translations() {
            return List.of(
                    new CIString(MucosalInjury.class.getSimpleName(),"粘膜损伤","转换多少饥饿值变为生命值，0.33就是33%"));
        }
    }


    /**
     * Runs when an entity finishes using an item, and acts only for players wearing the
     * mucosal_injury item.
     */
    public static void eat(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof Player player) {
            // Only items with the eat animation count, so items that use the drink animation, such
            // as potions, do nothing here.
            if (event.getItem().getUseAnimation() == UseAnim.EAT && Handler.hascurio(player, DNAItems.mucosal_injury.asItem())) {
                float value = ConfigItem.intValue.get().floatValue();
                FoodProperties food = event.getItem().get(DataComponents.FOOD);
                // Edible items without a FOOD component give neither healing nor the Hunger
                // penalty.
                if (food !=null){

                    // Example: nutrition 6, saturation 7.2 and value 0.33 give (6 + 7.2) * 0.33 ≈
                    // 4.36 health. A value of 0 heals nothing, but Hunger is still applied.
                    float heal = (food.nutrition() + food.saturation()) * value;

                    player.heal(heal);

                    // 300 ticks is 15 seconds, and amplifier 1 is Hunger II.
                    player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 300, 1));
                }
            }
        }
    }


    @Override
    public void appendHoverText(ItemStack stack, Level context, List<Component> pTooltipComponents, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, pTooltipComponents, tooltipFlag);
        // The fraction is shown as a truncated whole percentage, so 0.33 becomes 33.
        int d = (int) (ConfigItem.intValue.get().floatValue() * 100);
        addText(pTooltipComponents,Component.translatable("item.gene_sequence.mucosal_injury.string.1",d),true);
        addText(pTooltipComponents,Component.translatable("item.gene_sequence.mucosal_injury.string.2"),false);
    }
}
