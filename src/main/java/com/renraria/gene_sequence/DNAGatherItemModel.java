/*
 * Generates item model files for the mod's thirteen DNA items during data generation.
 * GeneSequence.gatherData adds this provider only when client data is included. Each basicItem
 * call writes a flat item model whose texture path comes from the item's registry name in the mod
 * namespace, so a new DNA item gets no model unless a line is added here.
 */
package com.renraria.gene_sequence;

import com.renraria.gene_sequence.item.DNAItems;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class DNAGatherItemModel  extends ItemModelProvider {
    public DNAGatherItemModel(PackOutput output, ExistingFileHelper existingFileHelper){
        super(output, GeneSequence.MODID, existingFileHelper);
    }

    @Override
    protected void registerModels() {
        basicItem(DNAItems.muscle_manipulation.asItem());
        basicItem(DNAItems.biological_enzyme_synthesis.asItem());
        basicItem(DNAItems.lactic_acid_accumulation.asItem());
        basicItem(DNAItems.necrotizing_cyst.asItem());
        basicItem(DNAItems.compound_dispersion.asItem());
        basicItem(DNAItems.methane_synthesis.asItem());
        basicItem(DNAItems.spike_protrusion.asItem());

        basicItem(DNAItems.epidermal_digestion.asItem());
        basicItem(DNAItems.activation_enzyme.asItem());
        basicItem(DNAItems.mucosal_injury.asItem());
        basicItem(DNAItems.fat_accumulation.asItem());
        basicItem(DNAItems.bone_fibers.asItem());
        basicItem(DNAItems.blood_reconstruction.asItem());
    }
}
