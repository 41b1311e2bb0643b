// Stand-in for ExtraDelight's tags the mod names (host not served here; see README, stubs/).
package com.qualanex.extradelight.data.tags;

import com.qualanex.extradelight.ExtraDelight;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ExtraDelightTags {
    public static final TagKey<Item> PESTLES = ItemTags.create(new ResourceLocation(ExtraDelight.MOD_ID, "pestles"));
    public static final TagKey<Item> SPOONS = ItemTags.create(new ResourceLocation(ExtraDelight.MOD_ID, "spoons"));
}
