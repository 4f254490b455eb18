// Stand-in for NeoForge's ItemModelProvider: writes a flat item model per item whose texture exists.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Writes one item/generated model per basicItem call under assets/<modid>/models/item. Unlike
 * NeoForge, basicItem returns a plain JsonObject, not a model builder, and a missing texture
 * throws IllegalStateException, not IllegalArgumentException.
 */
public abstract class ItemModelProvider implements DataProvider {
    protected final String modid;
    protected final ExistingFileHelper existingFileHelper;
    private final PackOutput output;
    private final Map<String, JsonObject> models = new LinkedHashMap<>();

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    public JsonObject basicItem(Item item) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
        ResourceLocation texture = ResourceLocation.fromNamespaceAndPath(id.namespace(), "item/" + id.path());
        if (!existingFileHelper.exists(texture, ".png", "textures")) {
            throw new IllegalStateException("Texture " + texture + " does not exist");
        }
        JsonObject textures = new JsonObject();
        textures.addProperty("layer0", texture.toString());
        JsonObject model = new JsonObject();
        model.addProperty("parent", "item/generated");
        model.add("textures", textures);
        models.put(id.path(), model);
        return model;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        models.clear();
        registerModels();
        return CompletableFuture.allOf(models.entrySet().stream()
                .map(e -> DataProvider.saveStable(cache, e.getValue(), output.getOutputFolder().resolve("assets/" + modid + "/models/item/" + e.getKey() + ".json")))
                .toArray(CompletableFuture[]::new));
    }

    @Override
    public String getName() {
        return "Item Models: " + modid;
    }
}
