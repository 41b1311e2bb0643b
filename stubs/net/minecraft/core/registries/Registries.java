// Stand-in for Minecraft's Registries, the registry keys (host not served here; see README, stubs/).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public class Registries {
    public static final ResourceKey<Registry<Item>> f_256913_ = ResourceKey.m_135788_(new ResourceLocation("item")); // ITEM
    public static final ResourceKey<Registry<Block>> f_256747_ = ResourceKey.m_135788_(new ResourceLocation("block")); // BLOCK
    public static final ResourceKey<Registry<Fluid>> f_256808_ = ResourceKey.m_135788_(new ResourceLocation("fluid")); // FLUID
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = ResourceKey.m_135788_(new ResourceLocation("creative_mode_tab")); // CREATIVE_MODE_TAB
}
