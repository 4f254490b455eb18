/*
 * Checks start-up and data generation. It tests that the mod registers its 13 items, creative tab,
 * loot serializer, common config and event handlers, that the client config screen is offered, and
 * that the generated models and translations match the items and config entries. TAB_ORDER is both
 * the list of expected item names and the exact order of the creative tab. The sequence list in
 * sequenceRulesAsWritten follows the first eight entries of that order.
 */
package com.renraria.gene_sequence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renraria.gene_sequence.config.DNAConfig;
import com.renraria.gene_sequence.config.DNARegisterItemConfig;
import com.renraria.gene_sequence.handler.loot.DNAtLoot;
import com.renraria.gene_sequence.item.DNAItems;
import com.renraria.gene_sequence.item.sequence.MethaneSynthesis;
import com.renraria.moonstone.item.Items;
import com.renraria.moonstone.item.ms.necora.DNASequence;
import com.renraria.moonstone.item.ms.necora.Necora;
import com.renraria.moonstone.item.ms.necora.TheNecoraDNABush;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest extends LoadedMod {
    /**
     * Expected registry paths under the gene_sequence namespace, in creative tab order.
     */
    static final List<String> TAB_ORDER = List.of("methane_synthesis", "spike_protrusion", "epidermal_digestion", "activation_enzyme",
            "mucosal_injury", "fat_accumulation", "bone_fibers", "blood_reconstruction", "biological_enzyme_synthesis",
            "lactic_acid_accumulation", "necrotizing_cyst", "compound_dispersion", "muscle_manipulation");

    static ModContainer container() {
        // Fails the test at once if the mod container is absent.
        return ModList.get().getModContainerById(GeneSequence.MODID).orElseThrow();
    }

    @Test
    void modLoads() {
        for (String name : TAB_ORDER) {
            assertTrue(BuiltInRegistries.ITEM.keySet().contains(ResourceLocation.fromNamespaceAndPath("gene_sequence", name)), name);
        }
        // Exactly 13, so no items are registered beyond those named.
        assertEquals(13, BuiltInRegistries.ITEM.keySet().size());
        assertSame(DNAItems.TabDNA.dna.get(), BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("gene_sequence:gene_sequence_tab")));
        assertSame(DNAtLoot.CODEC.get(), NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(ResourceLocation.parse("gene_sequence:loot")));
        // The loaded mod must register the very spec built in DNAConfig as its COMMON config.
        assertSame(DNAConfig.SPEC, container().getConfig(ModConfig.Type.COMMON));
        Player player = wearing(DNAItems.blood_reconstruction);
        // Posting events shows that the handlers reached the game bus: a worn sequence turns a
        // heal of 4 into 3, and embedded DNA refuses poison.
        assertEquals(3, post(new LivingHealEvent(player, 4)).getAmount(), 1e-4);
        Player cyst = holdingDNA(DNAItems.methane_synthesis, DNAItems.necrotizing_cyst);
        assertEquals(MobEffectEvent.Applicable.Result.DO_NOT_APPLY,
                post(new MobEffectEvent.Applicable(cyst, new MobEffectInstance(MobEffects.POISON, 100, 0))).getResult());
    }

    @Test
    void clientStartRegistersTheConfigScreen() {
        IConfigScreenFactory factory = container().getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        // Given no parent screen, the factory must return a ConfigurationScreen bound to this
        // mod's container.
        assertTrue(factory.createScreen(container(), null) instanceof ConfigurationScreen screen && screen.mod == container());
    }

    @Test
    void dataGenerationWritesModelsAndConfigTranslations(@TempDir Path out) throws IOException {
        // Runs the data generators into a temporary directory that JUnit deletes afterwards.
        ModLoader.gatherData(out);
        Path models = out.resolve("assets/gene_sequence/models/item");
        try (Stream<Path> files = Files.list(models)) {
            // One item model file per registered item.
            assertEquals(13, files.count());
        }
        JsonObject model = JsonParser.parseString(Files.readString(models.resolve("bone_fibers.json"))).getAsJsonObject();
        assertEquals("item/generated", model.get("parent").getAsString());
        assertEquals("gene_sequence:item/bone_fibers", model.getAsJsonObject("textures").get("layer0").getAsString());
        JsonObject lang = JsonParser.parseString(Files.readString(out.resolve("assets/gene_sequence/lang/zh_cn.json"))).getAsJsonObject();
        // 36 entries, which is two keys for each of the 18 values that ConfigTest counts in the
        // spec.
        assertEquals(36, lang.size());
        // This is the first translation entry of the methane synthesis plugin. Its name alone goes
        // under the configuration key, and name plus description goes under the config key.
        DNARegisterItemConfig.CIString entry = new MethaneSynthesis.ConfigItem().translations().getFirst();
        assertEquals(entry.name(), lang.get("gene_sequence.configuration.MethaneSynthesis").getAsString());
        assertEquals(entry.name() + entry.description(), lang.get("gene_sequence.config.MethaneSynthesis").getAsString());
    }

    @Test
    void creativeTabListsTheItemsInOrder() {
        CreativeModeTab tab = DNAItems.TabDNA.dna.get();
        // The tab's display items are filled by buildContents, so it runs before they are read.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        assertEquals(TAB_ORDER, tab.getDisplayItems().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).path()).toList());
        assertSame(DNAItems.methane_synthesis.get(), tab.getIconItem().getItem());
    }

    @Test
    void sequenceRulesAsWritten() {
        List<DNASequence> sequences = Stream.of(DNAItems.methane_synthesis, DNAItems.spike_protrusion, DNAItems.epidermal_digestion,
                DNAItems.activation_enzyme, DNAItems.mucosal_injury, DNAItems.fat_accumulation, DNAItems.bone_fibers,
                DNAItems.blood_reconstruction).map(item -> (DNASequence) item.get()).toList();
        // maxSize, maxDNAValue and the size of canUSe are checked per sequence in list order;
        // mucosal injury's canUSe is empty.
        assertEquals(List.of(2, 2, 2, 2, 1, 1, 2, 3), sequences.stream().map(DNASequence::maxSize).toList());
        assertEquals(List.of(1, 0, 0, 0, 0, 0, 1, 0), sequences.stream().map(DNASequence::maxDNAValue).toList());
        assertEquals(List.of(6, 5, 4, 4, 0, 3, 4, 4), sequences.stream().map(sequence -> sequence.canUSe().size()).toList());
        assertTrue(sequences.get(1).canUSe().contains(DNAItems.biological_enzyme_synthesis.get()));
        // Index 6 is bone fibers, whose canUseHowSequence set holds lactic acid accumulation and
        // spliced activation.
        assertEquals(Set.of(DNAItems.lactic_acid_accumulation.get(), Items.spliced_activation), sequences.get(6).canUseHowSequence());
        Set<Item> fourDNA = Set.of(DNAItems.muscle_manipulation.get(), DNAItems.lactic_acid_accumulation.get(),
                DNAItems.necrotizing_cyst.get(), DNAItems.compound_dispersion.get());
        // Methane synthesis shares the same four-DNA set as a freshly built Necora.
        assertEquals(fourDNA, sequences.getFirst().canUseHowSequence());
        assertEquals(fourDNA, new Necora(new Item.Properties()).canUseHowSequence());
        assertEquals(Set.of(DNAItems.biological_enzyme_synthesis.get()), new TheNecoraDNABush(new Item.Properties()).canUSe());
    }
}
