// Stand-in for TFC's TFCTags, the tag keys the mod uses (host not served here; see README, stubs/).
package net.dries007.tfc.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * Holds only five item tag keys; TFC's own TFCTags holds many more, along with other nested tag
 * classes.
 */
public final class TFCTags {
    private TFCTags() {}

    public static final class Items {
        public static final TagKey<Item> KNIVES = tag("knives");
        public static final TagKey<Item> HAMMERS = tag("hammers");
        public static final TagKey<Item> COMPOST_BROWNS = tag("compost_browns");
        public static final TagKey<Item> COMPOST_BROWNS_LOW = tag("compost_browns_low");
        public static final TagKey<Item> ROCK_KNAPPING = tag("rock_knapping");

        private Items() {}

        private static TagKey<Item> tag(String path) {
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("tfc", path));
        }
    }
}
