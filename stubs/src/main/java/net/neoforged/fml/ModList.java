// Stand-in for NeoForge's ModList: the scan data of each classpath folder that holds META-INF/neoforge.mods.toml, and the containers the loader made.
package net.neoforged.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.neoforged.neoforgespi.language.ModFileScanData;

public class ModList {
    private static ModList instance;
    final Map<String, ModContainer> containers = new LinkedHashMap<>();
    private final List<ModFileScanData> scanData = new ArrayList<>();

    private ModList() {
        try {
            for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
                scanData.add(ModFileScanData.scan(Path.of(toml.toURI()).getParent().getParent()));
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot scan the mods", e);
        }
    }

    /**
     * The first call here builds the list by scanning, whereas NeoForge's returns the one its
     * loader made.
     */
    public static synchronized ModList get() {
        if (instance == null) {
            instance = new ModList();
        }
        return instance;
    }

    public List<ModFileScanData> getAllScanData() {
        return scanData;
    }

    public Optional<ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(containers.get(modId));
    }
}
