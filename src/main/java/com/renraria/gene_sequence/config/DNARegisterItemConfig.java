/*
 * Contract for a config plugin: config adds its options to the spec builder, and translations
 * lists text that DNALanguageProvider writes as two language keys per CIString.
 */
package com.renraria.gene_sequence.config;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public interface DNARegisterItemConfig {
    void config(ModConfigSpec.Builder builder);
    List<CIString> translations();
    /**
     * Clamps the default into range first, e.g. 1.5 with range 0 to 1 becomes 1.0.
     */
    public static ModConfigSpec.DoubleValue defineInRange(ModConfigSpec.Builder builder, String translationKey, String path, double defaultValue, double min, double max) {
        if (defaultValue < min){defaultValue = min;}
        if (defaultValue > max){defaultValue = max;}
        return builder.translation(translationKey).defineInRange(path, defaultValue, min, max);
    }
    default  String theCategory(){
        return "";
    }
    public record  CIString(String path,String name, String description){

    }
}
