// Stand-in for ExtraDelight's MortarBlock: a pestle grinds, other clicks put an item in or take it out (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.workstations.mortar;

import com.qualanex.extradelight.data.tags.ExtraDelightTags;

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

public class MortarBlock extends Block implements EntityBlock {
    public MortarBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MortarBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!(level.m_7702_(pos) instanceof MortarBlockEntity mortar)) return InteractionResult.PASS;
        ItemStack held = player.m_21120_(hand);
        if (held.m_204117_(ExtraDelightTags.PESTLES) || player.m_21120_(InteractionHand.OFF_HAND).m_204117_(ExtraDelightTags.PESTLES)) {
            return mortar.grind(player);
        }
        if (level.f_46443_) return InteractionResult.SUCCESS;
        if (held.m_41619_()) {
            ItemStack taken = mortar.getItemHandler().extractItem(0, 64, false);
            if (taken.m_41619_()) return InteractionResult.PASS;
            player.m_36356_(taken);
        } else {
            ItemStack rest = mortar.getItemHandler().insertItem(0, held.m_41777_(), false);
            if (rest.m_41613_() == held.m_41613_()) return InteractionResult.PASS;
            held.m_41764_(rest.m_41613_());
        }
        mortar.updateInventory();
        return InteractionResult.SUCCESS;
    }
}
