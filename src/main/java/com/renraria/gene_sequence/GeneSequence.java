/*
 * Mod entry point: the constructor wires the mod onto both event buses and registers its common
 * config, and gatherData supplies the data generators. Item, creative tab and loot registrations
 * go on the mod event bus. The two handler instances go on NeoForge.EVENT_BUS for in-game events.
 * gatherData is itself added as a mod-bus listener, so it runs only when the data generator fires
 * GatherDataEvent.
 */
package com.renraria.gene_sequence;

import com.mojang.logging.LogUtils;
import com.renraria.gene_sequence.config.DNAConfig;
import com.renraria.gene_sequence.config.DNALanguageProvider;
import com.renraria.gene_sequence.handler.DNAHandler;
import com.renraria.gene_sequence.handler.MainDNAEvent;
import com.renraria.gene_sequence.handler.loot.Loots;
import com.renraria.gene_sequence.item.DNAItems;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

import org.slf4j.Logger;

@Mod(GeneSequence.MODID)
public class GeneSequence {
    public static final String MODID = "gene_sequence";

    public static final Logger LOGGER = LogUtils.getLogger();
    public GeneSequence(IEventBus modEventBus, ModContainer modContainer) {
        DNAItems.ITEMS.register(modEventBus);
        DNAItems.TabDNA.CREATIVE_MODE_TABS.register(modEventBus);
        Loots.LOOT.register(modEventBus);
        NeoForge.EVENT_BUS.register(new DNAHandler());
        NeoForge.EVENT_BUS.register(new MainDNAEvent());
        modContainer.registerConfig(ModConfig.Type.COMMON, DNAConfig.SPEC);
        modEventBus.addListener(this::gatherData);
    }


    /**
     * Only runs in data generation, never in normal play. Both providers write client resources,
     * so a run that excludes client data produces neither file set.
     */
    public void gatherData(GatherDataEvent event){
        DataGenerator gen = event.getGenerator();
        PackOutput packOutput = gen.getPackOutput();
        var lookupProv = event.getLookupProvider();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();

        // Item models are client assets, so their provider is gated on includeClient.
        gen.addProvider(event.includeClient(),new DNAGatherItemModel(packOutput,existingFileHelper));
        gen.addProvider(event.includeClient(),new DNALanguageProvider(packOutput));


    }



}
