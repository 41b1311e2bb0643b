// Stand-in for TFC's TFCBlocks, the blocks the mod uses (host not served here; see README, stubs/).
package net.dries007.tfc.common.blocks;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.dries007.tfc.common.blocks.crop.Crop;
import net.dries007.tfc.common.blocks.crop.CropBlock;
import net.dries007.tfc.common.blocks.crop.DoubleCropBlock;
import net.dries007.tfc.common.blocks.wood.Wood;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class TFCBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "tfc");

    public static final Map<Wood, Map<Wood.BlockType, RegistryObject<Block>>> WOODS = new EnumMap<>(Wood.class);
    public static final Map<Crop, RegistryObject<Block>> CROPS = new EnumMap<>(Crop.class);

    static {
        for (Wood wood : Wood.values()) {
            Map<Wood.BlockType, RegistryObject<Block>> blocks = new EnumMap<>(Wood.BlockType.class);
            for (Wood.BlockType type : Wood.BlockType.values()) {
                // Every wood kind except the barrel is a plain Block with default properties in
                // this stub, unlike TFC, where slabs and fences are slab and fence blocks.
                blocks.put(type, BLOCKS.register(type.id(wood), () -> type == Wood.BlockType.BARREL
                        ? new BarrelBlock(BlockBehaviour.Properties.m_284310_())
                        : new Block(BlockBehaviour.Properties.m_284310_())));
            }
            WOODS.put(wood, blocks);
        }
        for (Crop crop : Crop.values()) {
            CROPS.put(crop, BLOCKS.register("crop/" + crop.name().toLowerCase(Locale.ROOT), () -> crop.isDouble()
                    ? new DoubleCropBlock(BlockBehaviour.Properties.m_284310_())
                    : new CropBlock(BlockBehaviour.Properties.m_284310_())));
        }
    }

    private TFCBlocks() {}
}
