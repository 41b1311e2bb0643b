// Stand-in for Forge's Tags, the common forge: tags (host not served here; see README, stubs/).
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Holds only three of Forge's common tags, far fewer than Forge defines.
 */
public class Tags {
    public static class Blocks {
        public static final TagKey<Block> FENCES_WOODEN = BlockTags.create(forge("fences/wooden"));
    }

    public static class Items {
        public static final TagKey<Item> FENCES_WOODEN = ItemTags.create(forge("fences/wooden"));
        public static final TagKey<Item> RODS_WOODEN = ItemTags.create(forge("rods/wooden"));
    }

    private static ResourceLocation forge(String path) {
        return ResourceLocation.fromNamespaceAndPath("forge", path);
    }
}
