// Stand-in for Forge's ForgeConfigSpec (host not served here; see README, stubs/).
package net.minecraftforge.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// Values hold their default until set; the spec lists them by path (no config file here).
public class ForgeConfigSpec {
    private final Map<String, ConfigValue<?>> values;

    private ForgeConfigSpec(Map<String, ConfigValue<?>> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    // Host side: every value by path, in definition order.
    public Map<String, ConfigValue<?>> getValues() { return values; }

    public static class Builder {
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue, comment));
        }

        // The range is not enforced here: values are only set by the host.
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, defaultValue, comment));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            comment = null;
            if (values.putIfAbsent(value.getPath(), value) != null) throw new IllegalArgumentException("Config value defined twice: " + value.getPath());
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(new LinkedHashMap<>(values)); }
    }

    public static class ConfigValue<T> {
        private final String path;
        private final T defaultValue;
        private final String comment;
        private T value;

        ConfigValue(String path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.value = defaultValue;
        }

        /**
         * Forge splits a path on dots and returns it as a List of strings; this stub keeps the
         * whole path as one string.
         */
        public String getPath() { return path; }

        public T getDefault() { return defaultValue; }

        public String getComment() { return comment; }

        /**
         * Forge throws here if the config has not been loaded yet; this stub never throws.
         */
        public T get() { return value; }

        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, Boolean defaultValue, String comment) {
            super(path, defaultValue, comment);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, Integer defaultValue, String comment) {
            super(path, defaultValue, comment);
        }
    }
}
