// Stand-in for TFC's Wood, the wood types (host not served here; see README, stubs/).
package net.dries007.tfc.common.blocks.wood;

import java.util.Locale;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public enum Wood implements StringRepresentable {
    ACACIA, ASH, ASPEN, BIRCH, BLACKWOOD, CHESTNUT, DOUGLAS_FIR, HICKORY, KAPOK, MANGROVE, MAPLE, OAK, PALM,
    PINE, ROSEWOOD, SEQUOIA, SPRUCE, SYCAMORE, WHITE_CEDAR, WILLOW;

    @Override
    public String m_7912_() { return name().toLowerCase(Locale.ROOT); }

    public RegistryObject<Block> getBlock(BlockType type) {
        return TFCBlocks.WOODS.get(this).get(type);
    }

    /**
     * This stub's BlockType has only four kinds, unlike TFC's, which also has logs, leaves,
     * saplings and more.
     */
    public enum BlockType {
        PLANKS("wood/planks/%s"), SLAB("wood/planks/%s_slab"), FENCE("wood/planks/%s_fence"), BARREL("wood/barrel/%s");

        private final String path;

        BlockType(String path) { this.path = path; }

        public String id(Wood wood) { return path.formatted(wood.m_7912_()); }
    }
}
