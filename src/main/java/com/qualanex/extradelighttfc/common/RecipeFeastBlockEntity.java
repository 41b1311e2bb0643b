/*
 * Block entity for recipe feast blocks that reuses the decaying-food behaviour of
 * SDDecayingBlockEntity, bound to the DECAY_RECIPE_FEAST registered block entity type.
 */
package com.qualanex.extradelighttfc.common;

import com.qualanex.extradelighttfc.registry.EDTFCBlockEntityTypes;
import com.qualanex.survivorsdelight.common.food.block.SDDecayingBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class RecipeFeastBlockEntity extends SDDecayingBlockEntity {
    public RecipeFeastBlockEntity(BlockPos pos, BlockState state) {
        super(EDTFCBlockEntityTypes.DECAY_RECIPE_FEAST.get(), pos, state);
    }
}
