/*
 * Defines a wearable sequence item that reflects damage and changes how much damage its wearer
 * takes. The Post damage handler sends thorns damage back to a living attacker. The Pre damage
 * handler scales incoming damage by a resistance term plus a penalty for each worn armor piece.
 * Four static config values in ConfigItem drive both handlers and the tooltip, and they must be
 * built by config before any of them is read. maxSize and canUSe describe how this sequence
 * combines with other items.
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
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

public class SpikeProtrusion extends SequenceBase{
    public SpikeProtrusion(Item.Properties properties) {
        super(properties);
    }

    @DNAConfigPlugin
    public static class ConfigItem implements DNARegisterItemConfig {

        /**
         * Share of the damage taken that is reflected, with a default of 0.33.
         */
        public static ModConfigSpec.DoubleValue intValue;

        /**
         * Multiplier on the wearer's attack damage attribute that is added to the reflected
         * damage, with a default of 1.5.
         */
        public static ModConfigSpec.DoubleValue intValue2;

        /**
         * Fraction taken off incoming damage, with a default of 0.3.
         */
        public static ModConfigSpec.DoubleValue intValue3;

        /**
         * Extra damage multiplier added for each occupied armor slot, with a default of 0.2.
         */
        public static ModConfigSpec.DoubleValue intValue4;

        @Override
        public void config(ModConfigSpec.Builder builder) {

            // Each value takes its key and name from the class name plus a suffix ("", "2", "3",
            // "4"). translations must use the same suffixes.
            intValue =
                    DNARegisterItemConfig.defineInRange(builder,"gene_sequence.config."+ SpikeProtrusion.class.getSimpleName(),SpikeProtrusion.class.getSimpleName(),0.33f,0, Integer.MAX_VALUE);

            intValue2 =
                    DNARegisterItemConfig.defineInRange(builder,"gene_sequence.config."+ SpikeProtrusion.class.getSimpleName()+"2",SpikeProtrusion.class.getSimpleName()+"2",1.5,0, Integer.MAX_VALUE);

            intValue3 =
                    DNARegisterItemConfig.defineInRange(builder,"gene_sequence.config."+ SpikeProtrusion.class.getSimpleName()+"3",SpikeProtrusion.class.getSimpleName()+"3",0.3f,0, Integer.MAX_VALUE);

            intValue4 =
                    DNARegisterItemConfig.defineInRange(builder,"gene_sequence.config."+ SpikeProtrusion.class.getSimpleName()+"4",SpikeProtrusion.class.getSimpleName()+"4",0.2f,0, Integer.MAX_VALUE);
        }

        @Override
        public String theCategory() {
            return "TheNecora";
        }

        @Override
        public List<CIString> translations() {
            return List.of(
                    new CIString(SpikeProtrusion.class.getSimpleName(),"刺状物突出","获得的反伤能力，0.33就是33%"),
                    new CIString(SpikeProtrusion.class.getSimpleName()+"2","刺状物突出2","反伤时造成的额外伤害倍率"),
                    new CIString(SpikeProtrusion.class.getSimpleName()+"3","刺状物突出3","增加的抗性，0.3就是30%"),
                    new CIString(SpikeProtrusion.class.getSimpleName()+"4","刺状物突出4","增加的受伤倍率，0.2就是20%"));
        }
    }


    /**
     * After a wearer takes damage, hits the direct attacker back.
     */
    public static void damageHurt(LivingDamageEvent.Post event){
        if(event.getEntity() instanceof Player player){
            if (Handler.hascurio(player, DNAItems.spike_protrusion.asItem())) {
                // The attack must come from a living entity hitting directly, and the damage must
                // not be thorns. Because the reflected hit is itself thorns, two wearers hitting
                // each other cannot bounce damage back and forth forever.
                if (event.getSource().getDirectEntity() instanceof LivingEntity living &&!event.getSource().is(DamageTypes.THORNS)) {
                    // Uses the damage from before reductions, not the amount actually taken.
                    float damage =  event.getOriginalDamage();
                    float hurt = ConfigItem.intValue.get().floatValue();

                    float damageOfPlayer = (float) player.getAttributeValue(Attributes.ATTACK_DAMAGE);

                    damageOfPlayer=damageOfPlayer*ConfigItem.intValue2.get().floatValue();

                    // Example: original damage 10 with a share of 0.33 gives 3.3, and an attack
                    // damage of 4 times 1.5 adds 6, so the attacker takes 9.3 as thorns damage
                    // credited to the player.
                    living.hurt(living.damageSources().thorns(player) ,damage*hurt+damageOfPlayer);

                }
            }
        }
    }

    /**
     * Before a wearer's damage is applied, rescales it by the resistance and the armor penalty.
     */
    public static void damageHurt(LivingDamageEvent.Pre event){
        if(event.getEntity() instanceof Player player){
            if (Handler.hascurio(player, DNAItems.spike_protrusion.asItem())) {
                float hurtApply = ConfigItem.intValue3.get().floatValue();

                float armorDamage = applyDamageAdd(player,0);

                float odRes = 1f - hurtApply;

                // Multiplier = (1 - intValue3) + intValue4 * armor pieces. With the defaults, no
                // armor gives 0.7 and all four pieces give 0.7 + 0.8 = 1.5, so 10 damage becomes 7
                // or 15. Multiplying getNewDamage keeps any earlier changes from other handlers.
                event.setNewDamage(event.getNewDamage() * (odRes+armorDamage));
            }
        }
    }

    /**
     * Adds the per-piece penalty to the starting value once for each occupied armor slot. Called
     * with 0, it returns from 0 up to 4 * intValue4.
     */
    private static float applyDamageAdd(Player player, float damage) {
        float add= ConfigItem.intValue4.get().floatValue();

        if (hasSlot(player, EquipmentSlot.HEAD)) {
            damage += add;
        }

        if (hasSlot(player, EquipmentSlot.CHEST)) {
            damage += add;
        }

        if (hasSlot(player, EquipmentSlot.LEGS)) {
            damage += add;
        }

        if (hasSlot(player, EquipmentSlot.FEET)) {
            damage += add;
        }

        return damage;
    }

    private static boolean hasSlot(Player player, EquipmentSlot slot) {
        // Any non-empty stack counts, whatever item it is.
        return !player.getItemBySlot(slot).isEmpty();
    }

    public int maxSize() {
        // Returns 2 on every call.
        return 2;
    }

    /**
     * Builds a new mutable set of five items on every call, so entries a caller adds to the result
     * do not carry over to later calls.
     */
    public HashSet<Item> canUSe() {
        return new HashSet<>(
                Set.of(
                        Items.ambush.asItem(),
                        Items.atpoverdose.asItem(),
                        DNAItems.biological_enzyme_synthesis.asItem(),
                        Items.putrefactive.asItem(),
                        Items.regenerative.asItem()
                )
        );
    }

    @Override
    public void appendHoverText(ItemStack stack, Level context, List<Component> pTooltipComponents, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, pTooltipComponents, tooltipFlag);

        // Each value is shown as a truncated whole percentage: with the defaults, 33, 150, 30 and
        // 20.
        int damageHurt = (int) (ConfigItem.intValue.get().floatValue() * 100);
        int attHurt = (int) (ConfigItem.intValue2.get().floatValue() * 100);
        int res = (int) (ConfigItem.intValue3.get().floatValue() * 100);
        int hurt = (int) (ConfigItem.intValue4.get().floatValue() * 100);

        addText(pTooltipComponents,Component.translatable("item.gene_sequence.spike_protrusion.string.1",damageHurt),true);
        addText(pTooltipComponents,Component.translatable("item.gene_sequence.spike_protrusion.string.2",attHurt),true);
        addText(pTooltipComponents,Component.translatable("item.gene_sequence.spike_protrusion.string.3",res),true);
        addText(pTooltipComponents,Component.translatable("item.gene_sequence.spike_protrusion.string.4",hurt),false);
    }
}
