// Stand-in for NeoForge's ExistingFileHelper: tells whether a resource exists on the classpath.
package net.neoforged.neoforge.common.data;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    public boolean exists(ResourceLocation location, String pathSuffix, String pathPrefix) {
        String path = "assets/" + location.namespace() + "/" + pathPrefix + "/" + location.path() + pathSuffix;
        return ClassLoader.getSystemResource(path) != null;
    }
}
