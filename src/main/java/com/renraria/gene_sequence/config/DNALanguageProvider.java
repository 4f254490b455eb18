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
            for (DNARegisterItemConfig.CIString theLanguageProvider : registerItemConfig.theLanguageProvider()) {
                // Two keys per entry: the ".configuration." key gets the plain text, and the
                // ".config." key gets the same text with the name appended.
                add(GeneSequence.MODID + ".configuration." + theLanguageProvider.path(), theLanguageProvider.doIt());
                add(GeneSequence.MODID + ".config." + theLanguageProvider.path(), theLanguageProvider.doIt() + theLanguageProvider.doName());
            }

        }




    }
}
