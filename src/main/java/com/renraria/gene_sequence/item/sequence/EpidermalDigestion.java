/*
 * Feeds and heals a player who hits a target that is at full health, at the cost of extra hunger
 * while sprinting. A static incoming-damage handler checks the direct attacker and the target's
 * health, then restores food and health and plays an eating sound. The per-tick hook adds
 * exhaustion while the wearer sprints. ConfigItem holds both amounts.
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
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import top.theillusivec4.curios.api.SlotContext;

public class EpidermalDigestion extends SequenceBase {
    public EpidermalDigestion(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, Level context, List<Component> pTooltipComponents, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, pTooltipComponents, tooltipFlag);
        addText(pTooltipComponents
                , Component.translatable("item.gene_sequence.epidermal_digestion.string.1"),true);

        addText(pTooltipComponents
                , Component.translatable("item.gene_sequence.epidermal_digestion.string.2"),false);
    }
    /**
     * Fires before the hit is applied, so the target's health is compared at its value before this
     * attack; the direct entity must be a wearing player, so hits whose direct entity is a
     * projectile do not count.
     */
    public static void attack(LivingIncomingDamageEvent event){
        if (event.getSource().getDirectEntity() instanceof Player player){
            if (Handler.hascurio(player, DNAItems.epidermal_digestion.asItem())){
                if (event.getEntity().getHealth() >= event.getEntity().getMaxHealth()){
                    // The double setting is truncated to an int: with the default 8 the player
                    // eats 8 food with saturation modifier 0.8 and heals 8 / 4 = 2 health.
                    int foodLvl = ConfigItem.intValue.get().intValue();

                    float heal = foodLvl / 4F;
                    player.getFoodData().eat(foodLvl,foodLvl / 10F);
                    player.heal(heal);

                    // A null player argument sends the sound to every nearby listener, the
                    // attacker included.
                    player.level().playSound(null
                            ,player.blockPosition()
                            , SoundEvents.PANDA_EAT
                            , SoundSource.PLAYERS
                            ,1,1);
                }
            }
        }
    }

    @Override
    public void curioTickUse(SlotContext slotContext, ItemStack stack) {
        super.curioTickUse(slotContext, stack);
        if (slotContext.entity() instanceof Player player){
            if (player.isSprinting()){
                // Applied on every sprinting tick with no side check; the default 0.0125 gives
                // 0.25 exhaustion per second at 20 ticks per second.
                float food = ConfigItem.intValue2.get().floatValue();
                player.causeFoodExhaustion(food);
            }
        }
    }


    @Override
    public HashSet<Item> canUSe() {
        return new HashSet<>(Set.of(
                Items.WarmApproachable.asItem(),
                Items.OceanAffinity.asItem(),
                Items.EarthAffinity.asItem(),
                DNAItems.biological_enzyme_synthesis.asItem()
        ));
    }

    @Override
    public int maxSize() {
        return 2;
    }

    /**
     * Defines the food restored on a hit (default 8, truncated to an int when read) and the
     * exhaustion per sprint tick (default 0.0125), both with lower bound 0.
     */
    @DNAConfigPlugin
    public static class ConfigItem implements DNARegisterItemConfig{
        public static ModConfigSpec.DoubleValue intValue;
        public static ModConfigSpec.DoubleValue intValue2;
        @Override
        public void config(ModConfigSpec.Builder builder) {
            intValue = DNARegisterItemConfig.defineInRange(builder
                    ,"gene_sequence.config.EpidermalDigestion","EpidermalDigestion",8,0,Integer.MAX_VALUE);
            intValue2 = DNARegisterItemConfig.defineInRange(builder
                    ,"gene_sequence.config.EpidermalDigestion2","EpidermalDigestion2",0.0125F,0,Integer.MAX_VALUE);
        }

        @Override
        public String theCategory() {
            return "TheNecora";
        }

        @Override
        public List<CIString> translations() {
            return List.of(

                    new CIString("EpidermalDigestion","表皮消化","恢复的饥饿值，将此值除以4得到恢复的生命值")
                    ,new CIString("EpidermalDigestion2","表皮消化2","疾跑时产生的饥饿疲劳度")
            );
        }
    }

}
