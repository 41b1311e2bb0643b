// Stand-in for Minecraft's Player: hands backed by an Inventory, food data, dropping items.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    protected FoodData f_36097_ = new FoodData(); // foodData

    public Player(Level level) {
        super(level);
    }

    public Inventory m_150109_() { return inventory; } // getInventory
    public FoodData m_36324_() { return f_36097_; } // getFoodData

    /** Host side: replaces the food data (TFC sets its own). */
    public void setFoodData(FoodData data) { f_36097_ = data; }

    @Override public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.f_35976_.get(0);
    }

    @Override public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else inventory.f_35976_.set(0, stack);
    }

    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); } // addItem

    /**
     * includeThrower is ignored here; the game uses it to record the player as the item's thrower.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) { // drop
        if (stack.m_41619_()) return null;
        ItemEntity e = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.5, m_20189_(), stack);
        m_9236_().m_7967_(e);
        return e;
    }

}
