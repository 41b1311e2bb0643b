// Stand-in for ExtraDelight's MixingBowlBlock: an egg is cracked, anything else stirs (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.workstations.mixingbowl;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class MixingBowlBlock extends Block implements EntityBlock {
    public MixingBowlBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MixingBowlBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!(level.m_7702_(pos) instanceof MixingBowlBlockEntity bowl)) return InteractionResult.PASS;
        ItemStack held = player.m_21120_(hand);
        return held.m_150930_(Items.f_42521_) ? bowl.handleEgg(player, held) : bowl.mix(player, held);
    }
}
