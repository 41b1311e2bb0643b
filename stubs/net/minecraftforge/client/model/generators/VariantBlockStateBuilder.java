// Stand-in for Forge's VariantBlockStateBuilder: a block state file of variants (host not served here; see README, stubs/).
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder {
    private final Map<String, List<ConfiguredModel>> variants = new LinkedHashMap<>();

    public PartialBlockstate partialState() { return new PartialBlockstate(this); }

    // Key "name=value,..." with the properties sorted by name; "" for every state.
    void add(Map<Property<?>, Comparable<?>> state, ConfiguredModel model) {
        Map<Property<?>, Comparable<?>> sorted = new TreeMap<>(Comparator.comparing(Property::m_61708_));
        sorted.putAll(state);
        String key = sorted.entrySet().stream().map(e -> e.getKey().m_61708_() + "=" + valueName(e.getKey(), e.getValue()))
                .collect(Collectors.joining(","));
        variants.computeIfAbsent(key, k -> new ArrayList<>()).add(model);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String valueName(Property property, Comparable value) { return property.m_6940_(value); }

    public JsonObject toJson() {
        JsonObject all = new JsonObject();
        variants.forEach((key, models) -> {
            if (models.size() == 1) {
                all.add(key, models.get(0).toJson());
            } else {
                JsonArray array = new JsonArray();
                models.forEach(model -> array.add(model.toJson()));
                all.add(key, array);
            }
        });
        JsonObject json = new JsonObject();
        json.add("variants", all);
        return json;
    }

    public static class PartialBlockstate {
        private final VariantBlockStateBuilder owner;
        private final Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();

        PartialBlockstate(VariantBlockStateBuilder owner) { this.owner = owner; }

        /**
         * Forge rejects a property that has already been set or a value the property does not
         * allow; here a repeated with silently replaces the earlier value, and nothing is checked.
         */
        public <T extends Comparable<T>> PartialBlockstate with(Property<T> property, T value) {
            values.put(property, value);
            return this;
        }

        public ConfiguredModel.Builder<VariantBlockStateBuilder> modelForState() {
            return new ConfiguredModel.Builder<>(model -> {
                owner.add(values, model);
                return owner;
            });
        }
    }
}
