package com.renraria.gene_sequence.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's COMMON config: every plugin's values, under the plugin's category when it names one.
 */
public class DNAConfig {
    public static final ModConfigSpec SPEC;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        for (DNARegisterItemConfig registerItemConfig : DNAConfigPluginFinder.getModPlugins()) {
            String category = registerItemConfig.theCategory();
            // An empty category keeps the plugin's values at the top level. The push and the pop
            // must stay paired, or every later plugin would nest under this category.
            if (!category.isEmpty()) {
                builder.push(category);
            }
            registerItemConfig.config(builder);
            if (!category.isEmpty()) {
                builder.pop();
            }
        }
        SPEC = builder.build();
    }
}
