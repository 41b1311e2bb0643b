// Stand-in for Minecraft's Ingredient (item, tag, list; JSON and network). Custom "type" ingredients
// resolve through registerType, which stands in for Forge's ingredient serializers.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(Stream.empty()); // EMPTY
    private static final Map<ResourceLocation, Function<JsonObject, Ingredient>> TYPES = new HashMap<>();
    private final Value[] values;

    protected Ingredient(Stream<? extends Value> values) {
        this.values = values.toArray(Value[]::new);
    }

    /** Host side: reads ingredients whose JSON names this "type" (Forge's serializer lookup). */
    public static void registerType(ResourceLocation type, Function<JsonObject, Ingredient> reader) {
        TYPES.put(type, reader);
    }

    /**
     * Built afresh on every call; the game caches this array.
     */
    public ItemStack[] m_43908_() { // getItems
        return Arrays.stream(values).flatMap(v -> v.m_6223_().stream()).toArray(ItemStack[]::new);
    }

    @Override public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (m_43947_()) return stack.m_41619_();
        for (ItemStack s : m_43908_()) if (s.m_150930_(stack.m_41720_())) return true;
        return false;
    }

    public boolean m_43947_() { return values.length == 0; } // isEmpty

    public JsonElement m_43942_() { // toJson
        if (values.length == 1) return values[0].m_6544_();
        JsonArray a = new JsonArray();
        for (Value v : values) a.add(v.m_6544_());
        return a;
    }

    public void m_43923_(FriendlyByteBuf buf) { // toNetwork
        ItemStack[] items = m_43908_();
        buf.m_130130_(items.length);
        for (ItemStack s : items) buf.m_130055_(s);
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) { // fromNetwork
        int n = buf.m_130242_();
        return m_43938_(Stream.generate(() -> new ItemValue(buf.m_130267_())).limit(n));
    }

    public static Ingredient m_43938_(Stream<? extends Value> values) { // fromValues
        Ingredient i = new Ingredient(values);
        return i.values.length == 0 ? f_43901_ : i;
    }

    public static Ingredient m_43929_(ItemLike... items) { // of
        return m_43938_(Arrays.stream(items).map(i -> new ItemValue(new ItemStack(i))));
    }

    public static Ingredient m_204132_(TagKey<Item> tag) { return m_43938_(Stream.of(new TagValue(tag))); } // of

    public static Ingredient m_43917_(JsonElement json) { // fromJson
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        if (json instanceof JsonObject o) {
            if (o.has("type")) {
                Function<JsonObject, Ingredient> reader = TYPES.get(new ResourceLocation(GsonHelper.m_13906_(o, "type")));
                if (reader == null) throw new JsonSyntaxException("Unknown ingredient type " + o.get("type"));
                return reader.apply(o);
            }
            return m_43938_(Stream.of(valueFromJson(o)));
        }
        if (json instanceof JsonArray a) {
            if (a.isEmpty()) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            // Array entries go straight to valueFromJson, so a typed entry is not looked up; Forge
            // reads each entry as a full ingredient and merges them.
            return m_43938_(a.asList().stream().map(e -> valueFromJson(GsonHelper.m_13918_(e, "item"))));
        }
        throw new JsonSyntaxException("Expected item to be object or array of objects");
    }

    private static Value valueFromJson(JsonObject o) {
        if (o.has("item") && o.has("tag")) throw new JsonParseException("An ingredient entry is either a tag or an item, not both");
        if (o.has("item")) {
            ResourceLocation id = new ResourceLocation(GsonHelper.m_13906_(o, "item"));
            Item item = ForgeRegistries.ITEMS.containsKey(id) ? ForgeRegistries.ITEMS.getValue(id) : null;
            // minecraft:air is accepted here; the game rejects an air item with "Empty ingredient
            // not allowed here".
            if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
            return new ItemValue(new ItemStack(item));
        }
        if (o.has("tag")) return new TagValue(ItemTags.create(new ResourceLocation(GsonHelper.m_13906_(o, "tag"))));
        throw new JsonParseException("An ingredient entry needs either a tag or an item");
    }

    public interface Value {
        Collection<ItemStack> m_6223_(); // getItems

        JsonObject m_6544_(); // serialize
    }

    public record ItemValue(ItemStack item) implements Value {
        @Override public Collection<ItemStack> m_6223_() { return List.of(item); }

        @Override public JsonObject m_6544_() {
            JsonObject o = new JsonObject();
            o.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(item.m_41720_())));
            return o;
        }
    }

    public record TagValue(TagKey<Item> tag) implements Value {
        @Override public Collection<ItemStack> m_6223_() { return tag.members().stream().map(ItemStack::new).toList(); }

        @Override public JsonObject m_6544_() {
            JsonObject o = new JsonObject();
            o.addProperty("tag", tag.f_203868_().toString());
            return o;
        }
    }
}
