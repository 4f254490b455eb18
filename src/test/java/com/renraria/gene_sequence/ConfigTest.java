/*
 * Checks the built config spec against the plugin classes, the clamping helper for ranged values,
 * and that a config value set at run time reaches the game logic. Values are keyed by their
 * dot-joined path, so a plugin under the TheNecora category gives keys such as
 * TheNecora.MethaneSynthesis.
 */
package com.renraria.gene_sequence;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renraria.gene_sequence.config.DNAConfig;
import com.renraria.gene_sequence.config.DNAConfigPluginFinder;
import com.renraria.gene_sequence.config.DNARegisterItemConfig;
import com.renraria.gene_sequence.item.DNAItems;
import com.renraria.gene_sequence.item.sequence.MethaneSynthesis;

import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import org.junit.jupiter.api.Test;

class ConfigTest extends LoadedMod {
    @Test
    void specHoldsEveryPluginValueUnderTheNecora() {
        // Eight classes with the plugin annotation must be found in the scan data; getModPlugins
        // instantiates only annotated classes.
        assertEquals(8, DNAConfigPluginFinder.getModPlugins().size());
        Map<String, Object> defaults = DNAConfig.SPEC.getValues().stream()
                .collect(Collectors.toMap(value -> String.join(".", value.getPath()), ModConfigSpec.ConfigValue::getDefault));
        // 18 values from eight plugins, so some plugins define more than one value.
        assertEquals(18, defaults.size());
        assertEquals(5.0, defaults.get("TheNecora.MethaneSynthesis"));
        assertEquals(0.33, defaults.get("TheNecora.MucosalInjury"));
        assertEquals(50.0, defaults.get("TheNecora.ActivationEnzyme2"));
        assertEquals(0.25, defaults.get("TheNecora.BloodReconstruction3"));
    }

    @Test
    void defineInRangeClampsTheDefault() {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        // A default of 5 in the range 0 to 1 comes back as 1.0, and -5 comes back as 0.0, instead
        // of being rejected.
        assertEquals(1.0, DNARegisterItemConfig.defineInRange(builder, "key", "above", 5, 0, 1).getDefault());
        assertEquals(0.0, DNARegisterItemConfig.defineInRange(builder, "key", "below", -5, 0, 1).getDefault());
    }

    @Test
    void aValueSetInTheConfigChangesTheJob() {
        Player player = wearing(DNAItems.methane_synthesis);
        // With intValue2 at 1.0, lava damage of 10 arrives as 20.
        MethaneSynthesis.ConfigItem.intValue2.set(1.0);
        try {
            assertEquals(20, post(new LivingIncomingDamageEvent(player, source(DamageTypes.LAVA, null), 10)).getAmount(), 1e-4);
        } finally {
            // Config values are static and shared by every test in the run, so 2.0 is put back
            // even when the assertion fails.
            MethaneSynthesis.ConfigItem.intValue2.set(2.0);
        }
    }
}
