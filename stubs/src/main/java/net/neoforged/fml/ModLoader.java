// Stand-in for NeoForge's mod loader, the host's part and no more: it constructs each mod's @Mod classes as the
// client does, fires registration, runs data generation and prints what the mods registered.
package net.neoforged.fml;

import java.lang.reflect.Constructor;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.locale.Language;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforgespi.language.ModFileScanData;

import org.objectweb.asm.Type;

public class ModLoader {
    private static final List<Registry<?>> REGISTRIES = List.of(BuiltInRegistries.ITEM, BuiltInRegistries.CREATIVE_MODE_TAB, NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
    private static boolean loaded;

    public static synchronized void load() throws ReflectiveOperationException {
        if (loaded) {
            return;
        }
        loaded = true;
        ModList modList = ModList.get();
        for (ModFileScanData scanData : modList.getAllScanData()) {
            for (ModFileScanData.AnnotationData data : scanData.getAnnotations()) {
                if (data.annotationType().equals(Type.getType(Mod.class))) {
                    construct(modList, Class.forName(data.clazz().getClassName()));
                }
            }
        }
        // Only these three registries get a RegisterEvent here, whereas NeoForge posts one for
        // every registry.
        for (Registry<?> registry : REGISTRIES) {
            modList.containers.values().forEach(container -> container.getEventBus().post(new RegisterEvent(registry.key(), registry)));
        }
        modList.containers.keySet().forEach(Language::loadFrom);
    }

    /**
     * Hands the constructor its arguments by type, as the loader does: the mod bus, the container, the side.
     */
    private static void construct(ModList modList, Class<?> modClass) throws ReflectiveOperationException {
        Mod mod = modClass.getAnnotation(Mod.class);
        if (!Arrays.asList(mod.dist()).contains(Dist.CLIENT)) {
            return;
        }
        ModContainer container = modList.containers.computeIfAbsent(mod.value(), id -> new ModContainer(id, BusBuilder.builder().build()));
        Constructor<?> constructor = modClass.getConstructors()[0];
        // Any parameter type other than the bus and Dist is given the container here, whereas
        // NeoForge rejects a constructor that asks for something it does not supply.
        constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
                .map(type -> type == IEventBus.class ? container.getEventBus() : type == Dist.class ? Dist.CLIENT : container).toArray());
    }

    public static void gatherData(Path output) {
        DataGenerator generator = new DataGenerator(output);
        ModList.get().containers.values().forEach(container ->
                container.getEventBus().post(new GatherDataEvent(generator, new ExistingFileHelper(), true, true)));
        generator.run();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        load();
        if (args.length == 2 && args[0].equals("--data")) {
            gatherData(Path.of(args[1]));
            System.out.println("data generated into " + args[1]);
        }
        for (Registry<?> registry : REGISTRIES) {
            System.out.println(registry.key().location() + ": " + registry.keySet());
        }
        for (var id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
            System.out.println("tab " + id + ": " + tab.getDisplayItems().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem())).toList());
        }
        for (ModContainer container : ModList.get().containers.values()) {
            container.configs.forEach((type, spec) -> ((ModConfigSpec) spec).getValues().forEach(value ->
                    System.out.println("config " + container.getModId() + " " + type + " " + String.join(".", value.getPath()) + " = " + value.get())));
            container.extensionPoints.keySet().forEach(point -> System.out.println("extension point " + container.getModId() + ": " + point.getName()));
        }
    }
}
