// Stand-in for Minecraft's Items: creates the vanilla items the mod and hosts use and registers them
// under minecraft:<name> at once.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /**
     * Air is a BlockItem here, so Item.BY_BLOCK maps the air block to it; the game's air item is
     * not a BlockItem.
     */
    public static final Item f_41852_ = register("air", new BlockItem(Blocks.f_50016_, new Item.Properties())); // AIR
    public static final Item f_41995_ = block("bricks", Blocks.f_50076_); // BRICKS
    public static final Item f_42028_ = register("melon", new Item(new Item.Properties())); // MELON
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties())); // STICK
    public static final Item f_42399_ = register("bowl", new Item(new Item.Properties())); // BOWL
    public static final Item f_42446_ = register("bucket", new BucketItem(Fluids.f_76191_, new Item.Properties().m_41487_(16))); // BUCKET
    public static final Item f_42447_ = register("water_bucket", new BucketItem(Fluids.f_76193_, new Item.Properties().m_41495_(f_42446_).m_41487_(1))); // WATER_BUCKET
    public static final Item f_42499_ = register("bone_meal", new Item(new Item.Properties())); // BONE_MEAL
    public static final Item f_42500_ = register("bone", new Item(new Item.Properties())); // BONE
    public static final Item f_42516_ = register("paper", new Item(new Item.Properties())); // PAPER
    public static final Item f_42521_ = register("egg", new Item(new Item.Properties().m_41487_(16))); // EGG
    public static final Item f_42585_ = register("blaze_rod", new Item(new Item.Properties())); // BLAZE_ROD
    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties())); // GLASS_BOTTLE
    public static final Item f_42589_ = register("potion", new Item(new Item.Properties().m_41487_(1))); // POTION
    public static final Item f_42593_ = register("blaze_powder", new Item(new Item.Properties())); // BLAZE_POWDER
    /**
     * A plain item with no food properties here, so using it changes nothing; the game's honey
     * bottle is food and leaves a glass bottle.
     */
    public static final Item f_42787_ = register("honey_bottle", new Item(new Item.Properties().m_41495_(f_42590_).m_41487_(16))); // HONEY_BOTTLE

    static {
        for (DyeColor c : DyeColor.values()) register(c.m_41065_() + "_dye", new DyeItem(c, new Item.Properties()));
        block("oak_planks", Blocks.f_50705_);
        block("oak_fence", Blocks.f_50132_);
        block("brick_stairs", Blocks.f_50193_);
        block("brick_slab", Blocks.f_50410_);
    }

    private static Item block(String name, Block block) {
        return register(name, new BlockItem(block, new Item.Properties()));
    }

    private static <T extends Item> T register(String name, T item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
