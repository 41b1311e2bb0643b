// Stand-in for Minecraft's ItemTags (host not served here; see README, stubs/).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> f_13147_ = create(new ResourceLocation("fences")); // FENCES
    public static final TagKey<Item> f_13176_ = create(new ResourceLocation("wooden_fences")); // WOODEN_FENCES

    public static TagKey<Item> create(ResourceLocation id) {
        return TagKey.m_203882_(Registries.f_256913_, id);
    }
}
