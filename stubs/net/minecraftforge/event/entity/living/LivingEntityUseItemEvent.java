// Stand-in for Forge's LivingEntityUseItemEvent (host not served here; see README, stubs/).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class LivingEntityUseItemEvent extends Event {
    private final LivingEntity entity;
    private final ItemStack item;
    private final int duration;

    protected LivingEntityUseItemEvent(LivingEntity entity, ItemStack item, int duration) {
        this.entity = entity;
        this.item = item;
        this.duration = duration;
    }

    public LivingEntity getEntity() { return entity; }

    public ItemStack getItem() { return item; }

    public int getDuration() { return duration; }

    // Posted when an entity finishes using an item; the result is what it then holds.
    public static class Finish extends LivingEntityUseItemEvent {
        private ItemStack result;

        public Finish(LivingEntity entity, ItemStack item, int duration, ItemStack result) {
            super(entity, item, duration);
            this.result = result;
        }

        public ItemStack getResultStack() { return result; }

        public void setResultStack(ItemStack result) { this.result = result; }
    }
}
