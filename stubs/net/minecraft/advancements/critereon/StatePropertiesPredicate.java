// Stand-in for Minecraft's StatePropertiesPredicate (host not served here; see README, stubs/).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

// Each property must hold exactly the named value.
public record StatePropertiesPredicate(Map<Property<?>, String> values) {
    /**
     * Each property must equal one exact value; vanilla also has range matchers that accept any
     * value between a minimum and a maximum.
     */
    public boolean matches(BlockState state) {
        return values.entrySet().stream().allMatch(e -> name(state.m_61143_(e.getKey())).equals(e.getValue()));
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        values.forEach((property, value) -> json.addProperty(property.m_61708_(), value));
        return json;
    }

    private static String name(Object value) {
        return value instanceof StringRepresentable s ? s.m_7912_() : String.valueOf(value);
    }

    public static class Builder {
        private final Map<Property<?>, String> values = new LinkedHashMap<>();

        // properties
        public static Builder m_67693_() { return new Builder(); }

        // hasProperty
        public Builder m_67694_(Property<Integer> property, int value) {
            values.put(property, String.valueOf(value));
            return this;
        }

        // hasProperty
        public <T extends Comparable<T> & StringRepresentable> Builder m_67697_(Property<T> property, T value) {
            values.put(property, value.m_7912_());
            return this;
        }

        public StatePropertiesPredicate build() { return new StatePropertiesPredicate(Map.copyOf(values)); }
    }
}
