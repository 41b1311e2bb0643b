// Stand-in for ExtraDelight's BlockEntityUtils: handing items out (host not served here; see README, stubs/).
package com.qualanex.extradelight.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import vectorwing.farmersdelight.common.utility.ItemUtils;

public class BlockEntityUtils {
    public static class Inventory {
        // Into the player's inventory; what does not fit drops at the block.
        public static void givePlayerItemStack(ItemStack stack, Player player, Level level, BlockPos pos) {
            if (!player.m_36356_(stack) && !stack.m_41619_()) dropItemInWorld(stack, level, pos);
        }

        public static void dropItemInWorld(ItemStack stack, Level level, BlockPos pos) {
            ItemUtils.spawnItemEntity(level, stack, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, 0, 0, 0);
        }
    }
}
