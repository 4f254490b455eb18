/*
 * Registers the gene sequence items and a creative tab that lists them. Every item goes through
 * register into the ITEMS deferred register, and the nested TabDNA keeps its own separate register
 * for the tab. The tab's icon and contents read the item holders, so they only work after item
 * registration has run. Neither register's holders resolve until that register has been attached
 * to the mod event bus.
 */
package com.renraria.gene_sequence.item;

import com.renraria.gene_sequence.GeneSequence;
import com.renraria.gene_sequence.item.sequence.ActivationEnzyme;
import com.renraria.gene_sequence.item.sequence.BloodReconstruction;
import com.renraria.gene_sequence.item.sequence.BoneFibers;
import com.renraria.gene_sequence.item.sequence.EpidermalDigestion;
import com.renraria.gene_sequence.item.sequence.FatAccumulation;
import com.renraria.gene_sequence.item.sequence.MethaneSynthesis;
import com.renraria.gene_sequence.item.sequence.MucosalInjury;
import com.renraria.gene_sequence.item.sequence.SpikeProtrusion;
import com.renraria.moonstone.item.ms.necora.EmbeddedDNA;

import java.util.function.Function;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.NotNull;

public class DNAItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(GeneSequence.MODID);

    /**
     * These five are plain EmbeddedDNA items that stack to 64. The string is the registry id, so
     * renaming one breaks any world or data file that still uses the old id.
     */
    public static final DeferredItem<@NotNull Item> muscle_manipulation =
            register("muscle_manipulation", id -> new EmbeddedDNA(new Item.Properties().stacksTo(64)));
    public static final DeferredItem<@NotNull Item> biological_enzyme_synthesis =
            register("biological_enzyme_synthesis", id -> new EmbeddedDNA(new Item.Properties().stacksTo(64)));
    public static final DeferredItem<@NotNull Item> lactic_acid_accumulation =
            register("lactic_acid_accumulation", id -> new EmbeddedDNA(new Item.Properties().stacksTo(64)));
    public static final DeferredItem<@NotNull Item> necrotizing_cyst =
            register("necrotizing_cyst", id -> new EmbeddedDNA(new Item.Properties().stacksTo(64)));
    public static final DeferredItem<@NotNull Item> compound_dispersion =
            register("compound_dispersion", id -> new EmbeddedDNA(new Item.Properties().stacksTo(64)));


    /**
     * Each of these eight has its own class carrying its behaviour, and each stacks to 1.
     */
    public static final DeferredItem<@NotNull Item> methane_synthesis =
            register("methane_synthesis", id -> new MethaneSynthesis(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<@NotNull Item> spike_protrusion =
            register("spike_protrusion", id -> new SpikeProtrusion(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<@NotNull Item> epidermal_digestion =
            register("epidermal_digestion", id -> new EpidermalDigestion(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<@NotNull Item> activation_enzyme =
            register("activation_enzyme", id -> new ActivationEnzyme(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<@NotNull Item> mucosal_injury =
            register("mucosal_injury", id -> new MucosalInjury(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<@NotNull Item> fat_accumulation =
            register("fat_accumulation", id -> new FatAccumulation(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<@NotNull Item> bone_fibers =
            register("bone_fibers", id -> new BoneFibers(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<@NotNull Item> blood_reconstruction =
            register("blood_reconstruction", id -> new BloodReconstruction(new Item.Properties().stacksTo(1)));

    /**
     * Wraps ITEMS.register. The function receives the item's ResourceLocation, which every factory
     * in this class ignores, and it runs only when the registry fires.
     */
    public static DeferredItem<@NotNull Item> register(String name, Function<ResourceLocation, ? extends Item> func) {
        return ITEMS.register(name, func);
    }

    /**
     * Holds the creative tab registration. Its register is separate from ITEMS and has to be
     * attached to the bus on its own.
     */
    public static class TabDNA {
        public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
                DeferredRegister.create(Registries.CREATIVE_MODE_TAB, GeneSequence.MODID);

        /**
         * The builder runs inside a supplier, so the tab is only built during registration, after
         * the items can exist.
         */
        public static final DeferredHolder<CreativeModeTab, CreativeModeTab> dna = CREATIVE_MODE_TABS.register("gene_sequence_tab", () ->
                CreativeModeTab.builder()
                        .title(Component.translatable("tab.gene_sequence"))
                        .icon(() -> methane_synthesis.asItem().getDefaultInstance())
                        .displayItems((parameters, output) -> {
                            // The order of the accept calls is the order shown in the tab: the
                            // eight single-stack sequences first, then the EmbeddedDNA items.
                            output.accept(methane_synthesis.asItem());
                            output.accept(spike_protrusion.asItem());
                            output.accept(epidermal_digestion.asItem());
                            output.accept(activation_enzyme.asItem());
                            output.accept(mucosal_injury.asItem());
                            output.accept(fat_accumulation.asItem());
                            output.accept(bone_fibers.asItem());
                            output.accept(blood_reconstruction.asItem());


                            output.accept(biological_enzyme_synthesis.asItem());
                            output.accept(lactic_acid_accumulation.asItem());
                            output.accept(necrotizing_cyst.asItem());
                            output.accept(compound_dispersion.asItem());
                            // muscle_manipulation is declared first but listed last, so
                            // declaration order does not decide tab order.
                            output.accept(muscle_manipulation.asItem());
                        }).build());

    }

}
