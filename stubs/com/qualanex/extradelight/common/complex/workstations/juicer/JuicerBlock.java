// Stand-in for ExtraDelight's JuicerBlock: a click with the container takes a bottle from the tank (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.workstations.juicer;

import com.qualanex.extradelight.util.BottleFluidRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class JuicerBlock extends Block implements EntityBlock {
    public JuicerBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new JuicerBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        BlockEntity be = level.m_7702_(pos);
        if (!(be instanceof JuicerBlockEntity)) return InteractionResult.PASS;
        JuicerBlockEntity juicer = (JuicerBlockEntity) be;
        ItemStack held = player.m_21120_(hand);
        ItemStack bottle = BottleFluidRegistry.getBottleFromFluid(juicer.getFluidTank().getFluid());
        if (bottle.m_41619_() || held.m_41619_() || !ItemStack.m_41656_(held, bottle.getCraftingRemainingItem())
                || juicer.getFluidTank().getFluidAmount() < BottleFluidRegistry.BOTTLE_VOLUME) {
            return InteractionResult.PASS;
        }
        if (level.f_46443_) return InteractionResult.SUCCESS;
        juicer.getFluidTank().drain(BottleFluidRegistry.BOTTLE_VOLUME, IFluidHandler.FluidAction.EXECUTE);
        held.m_41774_(1);
        player.m_36356_(bottle);
        return InteractionResult.SUCCESS;
    }
}
