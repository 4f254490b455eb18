package com.renraria.gene_sequence.config;

import com.renraria.gene_sequence.GeneSequence;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

/**
 * Generates config screen translation keys from every plugin found by DNAConfigPluginFinder.
 */
public  class  DNALanguageProvider  extends LanguageProvider
{



    public DNALanguageProvider(PackOutput output) {
        super(output, GeneSequence.MODID, "zh_cn");
    }

    @Override
    protected void addTranslations() {

        for (DNARegisterItemConfig registerItemConfig : DNAConfigPluginFinder.getModPlugins()) {
            for (DNARegisterItemConfig.CIString translation : registerItemConfig.translations()) {
                // Two keys per entry: the ".configuration." key gets the name, and the ".config."
                // key gets the name followed by the description.
                add(GeneSequence.MODID + ".configuration." + translation.path(), translation.name());
                add(GeneSequence.MODID + ".config." + translation.path(), translation.name() + translation.description());
            }

        }




    }
}
