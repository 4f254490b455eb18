// Stand-in for Minecraft's DataGenerator: collects providers and runs them into one output folder.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.output = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return output;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            providers.add(provider);
        }
        return provider;
    }

    public void run() {
        // Writes every file with no cache, unlike Minecraft, whose hash cache skips unchanged
        // files.
        providers.forEach(provider -> provider.run(CachedOutput.NO_CACHE).join());
    }
}
