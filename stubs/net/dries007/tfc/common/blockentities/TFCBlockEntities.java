// Stand-in for TFC's TFCBlockEntities (host not served here; see README, stubs/).
package net.dries007.tfc.common.blockentities;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.wood.Wood;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class TFCBlockEntities {
    /**
     * Only the barrel type is registered here, while TFC's TFCBlockEntities registers many block
     * entity types.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "tfc");

    // Valid for every wood's barrel.
    public static final RegistryObject<BlockEntityType<BarrelBlockEntity>> BARREL = BLOCK_ENTITIES.register("barrel",
            () -> BlockEntityType.Builder.m_155273_(BarrelBlockEntity::new, TFCBlocks.WOODS.values().stream()
                    .map(blocks -> blocks.get(Wood.BlockType.BARREL).get()).toArray(Block[]::new)).m_58966_(null));

    private TFCBlockEntities() {}
}
