package com.qualanex.extradelighttfc.mixin;

import com.qualanex.extradelight.common.ExtraDelightEvents;
import com.qualanex.extradelight.common.items.ToolTipConsumableItem;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Replaces onFinishUsing for ToolTipConsumableItem. Other items fall through to the original
 * handler.
 */
@Mixin(value = ExtraDelightEvents.class, remap = false)
public class EDForgeEventMixin {
    @Inject(method = "onFinishUsing", at = @At("HEAD"), cancellable = true)
    private static void edtfc$onFinishUsing(LivingEntityUseItemEvent.Finish event, CallbackInfo ci) {
        if (event.getItem().m_41720_() instanceof ToolTipConsumableItem item) {
            // The crafting remainder is given only when the finished stack has no tag and the
            // user is a Player. The original handler never runs for these items.
            if (event.getItem().m_41783_() == null && event.getEntity() instanceof Player player) {
                player.m_36356_(item.getCraftingRemainingItem(event.getItem()));
            }
            ci.cancel();
        }
    }
}
