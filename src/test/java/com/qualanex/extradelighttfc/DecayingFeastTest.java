/*
 * Tests serving from a placed BBQ ribs feast whose block entity holds a dynamic food stack. setUp
 * stores two FeastRecipes in one shared level, both with the feast and ribs but taking different
 * ingredients, and registers a container alternative. Before each test, place puts a new feast in
 * the level, ticks it, gives its stack known food data and turns feast rebalancing back on. serve
 * puts a stack in the player's hand, uses the feast block and takes one ribs from the inventory.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.*;

import com.qualanex.extradelight.common.recipes.FeastRecipe;
import com.qualanex.extradelight.registry.ExtraDelightBlocks;
import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelighttfc.common.RecipeFeastBlockEntity;
import com.qualanex.extradelighttfc.registry.EDTFCFoodTraits;
import com.qualanex.survivorsdelight.SDConfig;
import com.qualanex.survivorsdelight.common.food.FoodContainerExpansion;
import com.qualanex.survivorsdelight.util.FoodItemContainerApply;

import java.util.List;

import host.Launcher;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodData;
import net.dries007.tfc.common.capabilities.food.FoodHandler;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DecayingFeastTest {
    /**
     * Static so the recipes from setUp stay in its recipe manager for every test.
     */
    static ServerLevel level = new ServerLevel();
    static Block feast;
    static Item ribs, bread;
    static Player player;
    static BlockPos pos;

    @BeforeAll
    static void setUp() throws Exception {
        Launcher.boot(false, false);
        feast = ExtraDelightBlocks.BBQ_RIBS_FEAST.get();
        ribs = ExtraDelightItems.BBQ_RIBS.get();
        bread = TFCItems.FOOD.get(Food.WHEAT_BREAD).get();
        // Registers Items.f_42516_ as an alternative for Items.f_42399_. The containers test
        // relies on this when it serves with f_42516_.
        FoodContainerExpansion.addAlternative(Items.f_42399_, Items.f_42516_);
        ItemStack feastItem = new ItemStack(feast.m_5456_());
        level.m_7465_().m_44024_(List.of(
                new FeastRecipe(ExtraDelightTFC.modLoc("ribs"), feastItem, Ingredient.m_43929_(Items.f_42399_), new ItemStack(ribs)),
                new FeastRecipe(ExtraDelightTFC.modLoc("ribs_bread"), feastItem, Ingredient.m_43929_(bread), new ItemStack(ribs))));
        player = new Player(level);
    }

    @BeforeEach
    void place() {
        // The x coordinate comes from the level's m_46467_ value. It is read before the feast is
        // placed.
        pos = new BlockPos((int) level.m_46467_(), 64, 0);
        level.m_46597_(pos, feast.m_49966_());
        level.tick();
        // The feast and its servings are dynamic food by the mod's data; the placed one carries what it was made of.
        ((FoodHandler.Dynamic) FoodCapability.get(((RecipeFeastBlockEntity) level.m_7702_(pos)).getStack()))
                .setFood(FoodData.create(8, 4, 2, new float[] {0, 0, 2, 4, 0}, 1));
        // Reset before each test because the containers test turns this static setting off.
        SDConfig.REBALANCING_FEAST = true;
    }

    static ItemStack serve(ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        feast.m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null);
        // Takes one from the first ribs stack found in the inventory. When none is found,
        // ItemStack.f_41583_ is returned.
        for (ItemStack s : player.m_150109_().f_35974_) if (s.m_150930_(ribs)) return s.m_41620_(1);
        return ItemStack.f_41583_;
    }

    // A placed feast ticks its decay entity; a serving gets its share of the food state
    @Test
    void servingSharesFeastState() {
        RecipeFeastBlockEntity be = (RecipeFeastBlockEntity) level.m_7702_(pos);
        // The trait goes on the feast's own stack so the test can check that it passes to the
        // serving.
        FoodCapability.applyTrait(be.getStack(), EDTFCFoodTraits.DRIED);
        Calendars.SERVER.setTicks(90000);
        var food = FoodCapability.get(serve(new ItemStack(Items.f_42399_, 4)));
        // With rebalancing on, the serving's hunger is 2 from the feast's 8.
        assertEquals(2, food.getData().hunger());
        assertTrue(food.getTraits().contains(EDTFCFoodTraits.DRIED));
        // The serving takes the feast stack's creation date, not one of its own.
        assertEquals(FoodCapability.get(be.getStack()).getCreationDate(), food.getCreationDate());
    }

    // Swapped container retried, recorded, forgotten; held food recorded; no recipe, nothing
    @Test
    void containers() {
        // Turned off here, so a serving keeps the feast's full hunger of 8.
        SDConfig.REBALANCING_FEAST = false;
        ItemStack paper = serve(new ItemStack(Items.f_42516_));
        assertEquals(8, FoodCapability.get(paper).getData().hunger());
        // The f_42516_ held is not in either recipe. It is accepted through the alternative, and
        // the remainder recorded is f_42516_.
        assertEquals(Items.f_42516_, FoodItemContainerApply.getRemainder(paper).m_41720_());
        // Serving with f_42399_ itself records no remainder.
        assertTrue(FoodItemContainerApply.getRemainder(serve(new ItemStack(Items.f_42399_))).m_41619_());
        // Bread matches the second recipe and is recorded as the remainder.
        assertEquals(bread, FoodItemContainerApply.getRemainder(serve(new ItemStack(bread))).m_41720_());
        // Items.f_42398_ matches no recipe, so no ribs are served.
        assertTrue(serve(new ItemStack(Items.f_42398_)).m_41619_());
    }
}
