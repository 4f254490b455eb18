/*
 * Builds an explosion-themed curio item with a key-triggered skill. Three static entry points each
 * require the player to wear methane_synthesis. One raises fire and lava damage taken, one
 * explodes at the player's position on death, and keyUse explodes on demand and then puts the item
 * on cooldown. Both explosions use the same power setting and ExplosionInteraction.NONE, so they
 * break no blocks.
 */
package com.renraria.gene_sequence.item.sequence;

import com.renraria.gene_sequence.config.DNAConfigPlugin;
import com.renraria.gene_sequence.config.DNARegisterItemConfig;
import com.renraria.gene_sequence.item.DNAItems;
import com.renraria.gene_sequence.item.SequenceBase;
import com.renraria.moonstone.Handler;
import com.renraria.moonstone.event.key.Keys;
import com.renraria.moonstone.item.IKet;
import com.renraria.moonstone.item.Items;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class MethaneSynthesis extends SequenceBase implements IKet {
    public MethaneSynthesis(Properties properties) {
        super(properties);
    }

    public static void hurt(LivingIncomingDamageEvent event){
        if (event.getEntity() instanceof Player player){
            if (Handler.hascurio(player,DNAItems.methane_synthesis.asItem())){
                // Only these three damage types are affected: with the default setting of 2 the
                // damage becomes amount × 3, so 4 fire damage becomes 12.
                if (event.getSource().is(DamageTypes.IN_FIRE) ||
                        event.getSource().is(DamageTypes.ON_FIRE) ||
                        event.getSource().is(DamageTypes.LAVA)
                ){
                    float damageAdd = ConfigItem.intValue2.get().floatValue();
                    event.setAmount(event.getAmount() * (1f + damageAdd));
                }
            }
        }
    }
    public static void die(LivingDeathEvent event){
        if (event.getEntity() instanceof Player player){
            if (Handler.hascurio(player,DNAItems.methane_synthesis.asItem())){
                float stronger = ConfigItem.intValue.get().floatValue();

                boolean fire = false;
                // The death explosion sets fire if the player was still burning or the killing
                // source was one of the fire types.
                if (player.getRemainingFireTicks() > 0||
                        event.getSource().is(DamageTypes.IN_FIRE) ||
                        event.getSource().is(DamageTypes.ON_FIRE) ||
                        event.getSource().is(DamageTypes.LAVA)
                ){
                    fire = true;
                }

                // Power comes from the same setting as the key skill (default 5); the dying player
                // is passed as the explosion's source entity.
                player.level().explode(player,player.getX(),player.getY(),player.getZ()
                        ,stronger, fire
                        , Level.ExplosionInteraction.NONE);
            }
        }
    }
    /**
     * No side check here; the explosion is created wherever this is called.
     */
    public static void keyUse(Player entity) {
        if (Handler.hascurio(entity,DNAItems.methane_synthesis.asItem())){
            // The cooldown is keyed on the item type, so it is shared by every stack of
            // methane_synthesis.
            if (!entity.getCooldowns().isOnCooldown(DNAItems.methane_synthesis.asItem())){
                float stronger = ConfigItem.intValue.get().floatValue();

                entity.level().explode(entity,entity.getX(),entity.getY(),entity.getZ()
                        ,stronger, false
                        , Level.ExplosionInteraction.NONE);

                // 20 × 60 = 1200 ticks, one minute; it is set only after the explosion, and the
                // check above blocks repeats until it ends.
                entity.getCooldowns().addCooldown(DNAItems.methane_synthesis.asItem(),20 * 60);
            }
        }
    }

    @Override
    public int maxSize() {
        return 2;
    }

    @Override
    public HashSet<Item> canUSe() {
        return new HashSet<>(Set.of(
                Items.ambush.asItem(),
                Items.atpoverdose.asItem(),
                Items.autolytic.asItem(),
                Items.fermentation.asItem(),
                Items.putrefactive.asItem(),
                Items.regenerative.asItem()
        ));
    }
    @Override
    public int maxDNAValue() {
        return 1;
    }

    @Override
    public KeyMapping theKeyMapping() {
        return Keys.KEY_MAPPING_LAZY_R;
    }

    @Override
    public HashSet<Item> canUseHowSequence() {
        return new HashSet<>(Set.of(
                DNAItems.lactic_acid_accumulation.asItem(),
                DNAItems.necrotizing_cyst.asItem(),
                DNAItems.compound_dispersion.asItem(),
                DNAItems.muscle_manipulation.asItem()
        ));
    }
    /**
     * Defines the explosion power for death and skill (default 5) and the extra fire-damage
     * fraction (default 2, meaning +200%), both with lower bound 0.
     */
    @DNAConfigPlugin
    public static class ConfigItem implements DNARegisterItemConfig{
        public static ModConfigSpec.DoubleValue intValue;
        public static ModConfigSpec.DoubleValue intValue2;

        @Override
        public void config(ModConfigSpec.Builder builder) {
            intValue = DNARegisterItemConfig.defineInRange(builder
                    ,"gene_sequence.config.MethaneSynthesis","MethaneSynthesis",5,0,Integer.MAX_VALUE);

            intValue2 = DNARegisterItemConfig.defineInRange(builder
                    ,"gene_sequence.config.MethaneSynthesis2","MethaneSynthesis2",2,0,Integer.MAX_VALUE);
        }

        @Override
        public String theCategory() {
            return "TheNecora";
        }

        @Override
        public List<CIString> translations() {
            return List.of(

                    new CIString("MethaneSynthesis","甲烷合成","技能释放和死亡时产生的爆炸半径和强度")
                    ,new CIString("MethaneSynthesis2","甲烷合成2","受到的火焰伤害倍率")

            );
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, Level context, List<Component> pTooltipComponents, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, pTooltipComponents, tooltipFlag);

        // Truncated to a whole percent for the tooltip, so the default 2 shows as 200.
        int damageAdd = (int) (ConfigItem.intValue2.get().floatValue() * 100);

        addText(pTooltipComponents
                , Component.translatable("item.gene_sequence.methane_synthesis.string.1"),true);
        addText(pTooltipComponents
                , Component.translatable("item.gene_sequence.methane_synthesis.string.2",damageAdd),false);
        addText(pTooltipComponents
                , Component.translatable("item.gene_sequence.methane_synthesis.string.3"),false);
    }
}
