// Stand-in for Minecraft's BlockTags (host not served here; see README, stubs/).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_13039_ = create(new ResourceLocation("fences")); // FENCES
    public static final TagKey<Block> f_13088_ = create(new ResourceLocation("guarded_by_piglins")); // GUARDED_BY_PIGLINS
    public static final TagKey<Block> f_13098_ = create(new ResourceLocation("wooden_fences")); // WOODEN_FENCES
    public static final TagKey<Block> f_144280_ = create(new ResourceLocation("mineable/axe")); // MINEABLE_WITH_AXE

    /**
     * Public here and takes a ResourceLocation; Minecraft's is private and takes a String.
     */
    public static TagKey<Block> create(ResourceLocation id) {
        return TagKey.m_203882_(Registries.f_256747_, id);
    }
}
