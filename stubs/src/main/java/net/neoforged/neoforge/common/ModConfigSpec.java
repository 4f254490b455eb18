// Stand-in for NeoForge's ModConfigSpec: values defined by path under pushed categories, each with its default and its current value.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public List<ConfigValue<?>> getValues() {
        return values;
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String translationKey;

        public Builder translation(String translationKey) {
            this.translationKey = translationKey;
            return this;
        }

        /**
         * min and max are ignored, unlike NeoForge, which keeps the range and corrects a loaded
         * value outside it.
         */
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            List<String> fullPath = new ArrayList<>(currentPath);
            fullPath.add(path);
            DoubleValue value = new DoubleValue(List.copyOf(fullPath), translationKey, defaultValue);
            translationKey = null;
            values.add(value);
            return value;
        }

        public Builder push(String path) {
            currentPath.add(path);
            return this;
        }

        public Builder pop() {
            currentPath.removeLast();
            return this;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final String translationKey;
        private final T defaultValue;
        private T value;

        ConfigValue(List<String> path, String translationKey, T defaultValue) {
            this.path = path;
            this.translationKey = translationKey;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        public List<String> getPath() {
            return path;
        }

        public String getTranslationKey() {
            return translationKey;
        }

        /**
         * Returns the default until set is called, unlike NeoForge, whose get reads the loaded
         * config and throws before it is loaded.
         */
        @Override
        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }

        public T getDefault() {
            return defaultValue;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, String translationKey, double defaultValue) {
            super(path, translationKey, defaultValue);
        }
    }
}
