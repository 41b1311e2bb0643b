// Stand-in for Minecraft's LivingEntity: hands, using an item to its end, the item-break broadcast.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public abstract class LivingEntity extends Entity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    /** Host side: hands whose item broke. */
    public final List<InteractionHand> brokenHands = new ArrayList<>();

    protected LivingEntity(Level level) {
        super(level);
    }

    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); } // getItemInHand
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); } // setItemInHand
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    public void m_6672_(InteractionHand hand) { // startUsingItem
        useItem = m_21120_(hand);
        usedHand = hand;
    }

    // Finishes the item in use, then posts Forge's Finish event; its result stack goes to the hand.
    public void m_8095_() { // completeUsingItem
        if (useItem.m_41619_()) return;
        ItemStack copy = useItem.m_41777_();
        ItemStack result = useItem.m_41671_(m_9236_(), this);
        LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, copy, 0, result);
        MinecraftForge.EVENT_BUS.post(event);
        m_21008_(usedHand, event.getResultStack());
        useItem = ItemStack.f_41583_;
    }

    public void m_21190_(InteractionHand hand) { brokenHands.add(hand); } // broadcastBreakEvent
}
