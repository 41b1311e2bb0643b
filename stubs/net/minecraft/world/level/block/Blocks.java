// Stand-in for Minecraft's Blocks: creates the vanilla blocks used and registers them under minecraft:<name>.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60955_())); // AIR
    public static final Block f_50076_ = register("bricks", new Block(Properties.m_284310_().m_60913_(2.0F, 6.0F))); // BRICKS
    public static final Block f_50705_ = register("oak_planks", new Block(Properties.m_284310_().m_60913_(2.0F, 3.0F))); // OAK_PLANKS
    public static final Block f_50132_ = register("oak_fence", new FenceBlock(Properties.m_60926_(f_50705_))); // OAK_FENCE
    /**
     * Stairs and slab are plain Block instances here, with none of the shape or facing properties
     * that Minecraft's StairBlock and SlabBlock define.
     */
    public static final Block f_50193_ = register("brick_stairs", new Block(Properties.m_60926_(f_50076_))); // BRICK_STAIRS
    public static final Block f_50410_ = register("brick_slab", new Block(Properties.m_60926_(f_50076_))); // BRICK_SLAB

    private static <T extends Block> T register(String name, T block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
