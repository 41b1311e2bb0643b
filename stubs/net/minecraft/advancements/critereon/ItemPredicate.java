// Stand-in for Minecraft's ItemPredicate: items or an item tag (host not served here; see README, stubs/).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only items and a tag are kept; vanilla also checks count, durability, enchantments, potion and
 * NBT, and writes an empty predicate as JSON null rather than {}.
 */
public record ItemPredicate(List<Item> items, TagKey<Item> tag) {
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (!items.isEmpty()) {
            JsonArray array = new JsonArray();
            items.forEach(item -> array.add(ForgeRegistries.ITEMS.getKey(item).toString()));
            json.add("items", array);
        }
        if (tag != null) json.addProperty("tag", tag.f_203868_().toString());
        return json;
    }

    public static class Builder {
        private List<Item> items = List.of();
        private TagKey<Item> tag;

        // item
        public static Builder m_45068_() { return new Builder(); }

        // of
        public Builder m_151445_(ItemLike... items) {
            this.items = java.util.Arrays.stream(items).map(ItemLike::m_5456_).toList();
            return this;
        }

        // of
        public Builder m_204145_(TagKey<Item> tag) { this.tag = tag; return this; }

        // build
        public ItemPredicate m_45077_() { return new ItemPredicate(items, tag); }
    }
}
