/*
 * Registers one block entity type that creates RecipeFeastBlockEntity instances and is attached to
 * each RecipeFeastBlock in the block registry.
 */
package com.qualanex.extradelighttfc.registry;

import com.qualanex.extradelight.common.blocks.RecipeFeastBlock;
import com.qualanex.extradelighttfc.common.RecipeFeastBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EDTFCBlockEntityTypes {

    public static DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "extradelighttfc");

    /**
     * The block array is built inside the supplier, so the filter runs when the type is created
     * and sees only blocks already registered by then, including subclasses of RecipeFeastBlock.
     */
    public static RegistryObject<BlockEntityType<?>> DECAY_RECIPE_FEAST =
            BLOCK_ENTITY_TYPES.register("recipe_feast_decaying",
                    () -> BlockEntityType.Builder.m_155273_(
                            RecipeFeastBlockEntity::new,
                            ForgeRegistries.BLOCKS.getValues().stream()
                                    .filter(block -> block instanceof RecipeFeastBlock)
                                    .toArray(Block[]::new)
                    ).m_58966_(null));
}
