// Stand-in for Forge's MultiPartBlockStateBuilder: a block state file of parts (host not served here; see README, stubs/).
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.state.properties.Property;

public class MultiPartBlockStateBuilder {
    private final JsonArray parts = new JsonArray();

    public ConfiguredModel.Builder<PartBuilder> part() {
        PartBuilder part = new PartBuilder();
        return new ConfiguredModel.Builder<>(model -> {
            part.model = model;
            return part;
        });
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("multipart", parts);
        return json;
    }

    // A part is drawn when each of its conditions holds one of the listed values ("a|b").
    public class PartBuilder {
        private ConfiguredModel model;
        private final Map<String, String> conditions = new LinkedHashMap<>();

        @SafeVarargs
        public final <T extends Comparable<T>> PartBuilder condition(Property<T> property, T... values) {
            // Forge rejects an empty value list or a property given twice; this stub checks
            // neither, so a repeated property replaces its earlier values and no values join to an
            // empty string.
            conditions.put(property.m_61708_(), Arrays.stream(values).map(property::m_6940_).collect(Collectors.joining("|")));
            return this;
        }

        public MultiPartBlockStateBuilder end() {
            JsonObject part = new JsonObject();
            part.add("apply", model.toJson());
            if (!conditions.isEmpty()) {
                JsonObject when = new JsonObject();
                conditions.forEach(when::addProperty);
                part.add("when", when);
            }
            parts.add(part);
            return MultiPartBlockStateBuilder.this;
        }
    }
}
