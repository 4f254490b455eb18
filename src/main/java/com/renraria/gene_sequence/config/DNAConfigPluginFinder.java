package com.renraria.gene_sequence.config;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.ModList;
import net.neoforged.neoforgespi.language.ModFileScanData;

import org.objectweb.asm.Type;

/**
 * Finds the config plugins in the loader's scan data. DNAConfigPlugin is kept only in the class
 * files, so reflection cannot see it.
 */
public class DNAConfigPluginFinder {
    private static final Type PLUGIN = Type.getType(DNAConfigPlugin.class);

    /**
     * A new instance of every class annotated with DNAConfigPlugin.
     */
    public static List<DNARegisterItemConfig> getModPlugins() {
        List<DNARegisterItemConfig> plugins = new ArrayList<>();
        // Plugins come back in scan-data order, and DNAConfig lays out its config sections in that
        // order.
        for (ModFileScanData scanData : ModList.get().getAllScanData()) {
            for (ModFileScanData.AnnotationData data : scanData.getAnnotations()) {
                if (PLUGIN.equals(data.annotationType())) {
                    try {
                        // The class needs an accessible no-argument constructor. It must also
                        // implement DNARegisterItemConfig, or the cast throws a ClassCastException
                        // that is not caught here.
                        plugins.add((DNARegisterItemConfig) Class.forName(data.clazz().getClassName()).getDeclaredConstructor().newInstance());
                    } catch (ReflectiveOperationException e) {
                        // A plugin that cannot be built stops config setup instead of being
                        // skipped.
                        throw new IllegalStateException("Cannot create config plugin " + data.clazz().getClassName(), e);
                    }
                }
            }
        }
        return plugins;
    }
}
