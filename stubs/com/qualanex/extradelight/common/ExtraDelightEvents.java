// Stand-in for ExtraDelight's Forge-bus events: finishing a consumable (host not served here; see README, stubs/).
package com.qualanex.extradelight.common;

import com.qualanex.extradelight.common.items.ToolTipConsumableItem;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

public class ExtraDelightEvents {
    // A finished consumable hands its container (crafting remainder) back to the player.
    public static void onFinishUsing(LivingEntityUseItemEvent.Finish event) {
        ItemStack stack = event.getItem();
        if (stack.m_41720_() instanceof ToolTipConsumableItem item && event.getEntity() instanceof Player player) {
            player.m_36356_(item.getCraftingRemainingItem(stack));
        }
    }
}
