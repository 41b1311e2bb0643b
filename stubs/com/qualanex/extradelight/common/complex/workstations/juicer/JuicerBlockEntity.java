// Stand-in for ExtraDelight's JuicerBlockEntity: the juice tank (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.workstations.juicer;

import com.qualanex.extradelight.registry.ExtraDelightBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.capability.templates.FluidTank;

/**
 * Tank only, unlike ExtraDelight's juicer, which also juices inserted items.
 */
public class JuicerBlockEntity extends BlockEntity {
    private final FluidTank tank = new FluidTank(4000);

    public JuicerBlockEntity(BlockPos pos, BlockState state) {
        super(ExtraDelightBlockEntities.JUICER.get(), pos, state);
    }

    public FluidTank getFluidTank() {
        return tank;
    }
}
