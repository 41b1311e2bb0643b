/*
 * Tests the mixing bowl block entity: stirring recipes into dynamic food, the rules for matching
 * ingredients, fluids and utensils, server-only behaviour, splitting eggs, and the special slots 9
 * to 13. Static setup boots the host once, adds test food data, a drinkable for orange juice, a
 * sweetener tag and an alternative container. It also builds three recipes and registers a total
 * modifier. Before each test the calendar is set to tick 0, and a fresh level gets a bowl holding
 * those recipes plus a player holding a whisk. Helpers load the bowl's slots and tank, click the
 * block, and find results in the player's inventory or among dropped entities.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualanex.extradelight.common.complex.workstations.mixingbowl.MixingBowlBlockEntity;
import com.qualanex.extradelight.common.complex.workstations.mixingbowl.recipes.MixingBowlRecipe;
import com.qualanex.extradelight.common.recipes.ingredients.SizedFluidIngredient;
import com.qualanex.extradelight.registry.ExtraDelightBlocks;
import com.qualanex.extradelight.registry.ExtraDelightFluids;
import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelighttfc.adapter.EDMixingBowlAdapter;
import com.qualanex.survivorsdelight.common.food.FoodContainerExpansion;
import com.qualanex.survivorsdelight.util.FoodItemContainerApply;

import java.util.Arrays;
import java.util.List;

import host.Launcher;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodData;
import net.dries007.tfc.common.capabilities.food.FoodHandler;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.util.Drinkable;
import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MixingBowlTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static final InteractionResult OK = InteractionResult.SUCCESS, FAIL = InteractionResult.FAIL;
    static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    /**
     * Items and the fluid are resolved once after boot and shared by all tests.
     */
    static Item dough, whisk, honey, bowlItem, paper, flour, berry, oj;
    static Fluid juice;
    /**
     * `main` needs three ingredients and 250 mB juice, two stirs, bowls as containers; `twoJuices`
     * needs one berry and two 600 mB juice draws, one stir; `bare` takes one flour, one stir, with
     * an empty ingredient as utensil.
     */
    static MixingBowlRecipe main, twoJuices, bare;
    Level level;
    MixingBowlBlockEntity bowl;
    Player player;

    @BeforeAll
    static void boot() throws Exception {
        Launcher.boot(false, false);
        dough = ExtraDelightItems.SWEET_BERRY_COOKIE_DOUGH.get();
        whisk = ExtraDelightItems.WHISK.get();
        honey = Items.f_42787_;
        bowlItem = Items.f_42399_;
        paper = Items.f_42516_;
        flour = TFCItems.FOOD.get(Food.WHEAT_FLOUR).get();
        berry = TFCItems.FOOD.get(Food.BLUEBERRY).get();
        oj = ExtraDelightItems.ORANGE_JUICE.get();
        juice = ExtraDelightFluids.ORANGE_JUICE.FLUID.get();
        // Host data: TFC's foods, drinkables and tags, survivorsdelight's alternative containers. The dough
        // (dynamic) and the egg yolk are food by the mod's data.
        FoodCapability.define(Items.f_42521_, FoodData.create(2, 0, 0, new float[] {0, 0, 0, 1, 0}, 1), false);
        FoodCapability.define(ExtraDelightItems.LEMON_JUICE.get(), FoodData.create(0, 5, 0, new float[5], 1), false);
        // Defines orange juice as drinkable, so fluid in a recipe adds to the food's nutrition.
        Drinkable.define(juice, new Drinkable(5, FoodData.create(0, 1, 0, new float[] {0, 0.1F, 0, 0, 0}, 1)));
        // Binds the tfc:sweetener tag to honey alone, which the setup rule uses when honey is an
        // ingredient.
        TagKey.bind(ItemTags.create(new ResourceLocation("tfc", "sweetener")), List.of(honey));
        // Paper is accepted in place of a bowl container; `matchRules` relies on this.
        FoodContainerExpansion.addAlternative(bowlItem, paper);
        Ingredient byWhisk = Ingredient.m_43929_(whisk);
        main = recipe("main", byWhisk, List.of(SizedFluidIngredient.of(juice, 250)), new ItemStack(dough, 2),
                new ItemStack(bowlItem, 2), 2, flour, berry, honey);
        twoJuices = recipe("two_juices", byWhisk, List.of(SizedFluidIngredient.of(juice, 600), SizedFluidIngredient.of(juice, 600)),
                new ItemStack(dough, 2), ItemStack.f_41583_, 1, berry);
        bare = recipe("bare", Ingredient.f_43901_, List.of(), new ItemStack(dough), ItemStack.f_41583_, 1, flour);
        // The total modifier sets hunger to 3 only for `twoJuices` and returns every other food
        // unchanged.
        EDMixingBowlAdapter.registerTotal((food, c) -> c.recipe() == twoJuices ? food.hunger(3) : food);
    }

    static MixingBowlRecipe recipe(String id, Ingredient utensil, List<SizedFluidIngredient> fluids, ItemStack result,
                                   ItemStack container, int stirs, Item... in) {
        // Ids go under "test/"; the ingredient list is built from the given items in order, each
        // as an exact-item ingredient.
        return new MixingBowlRecipe(ExtraDelightTFC.modLoc("test/" + id), NonNullList.m_122783_(Ingredient.f_43901_,
                Arrays.stream(in).map(i -> Ingredient.m_43929_(i)).toArray(Ingredient[]::new)),
                utensil, fluids, result, container, stirs);
    }

    /**
     * Returns new stacks on each call, so no stack is shared between fills.
     */
    static ItemStack[] trio() { return new ItemStack[] {new ItemStack(flour), new ItemStack(berry), new ItemStack(honey)}; }

    @BeforeEach
    void place() {
        // Creation dates are worked out from the calendar, so each test starts from tick 0.
        Calendars.SERVER.setTicks(0);
        level = new ServerLevel();
        bowl = placeBowl(level);
        player = new Player(level);
        player.m_21008_(HAND, new ItemStack(whisk));
    }

    static MixingBowlBlockEntity placeBowl(Level lvl) {
        // The recipes go into the level's manager before the bowl is placed.
        lvl.m_7465_().m_44024_(List.of(main, twoJuices, bare));
        lvl.m_46597_(POS, ExtraDelightBlocks.MIXING_BOWL.get().m_49966_());
        return (MixingBowlBlockEntity) lvl.m_7702_(POS);
    }

    // Ingredients from slot 0, the container in slot 9, 1000 mB of juice.
    static void fill(MixingBowlBlockEntity b, ItemStack container, ItemStack... in) {
        // Ingredients go into slots 0, 1, 2… in argument order; slot 9 holds the container.
        for (int i = 0; i < in.length; i++) b.getItemHandler().setStackInSlot(i, in[i]);
        b.getItemHandler().setStackInSlot(9, container);
        // Adds 1000 mB on top of whatever the tank already holds.
        b.getFluidTank().fill(new FluidStack(juice, 1000), IFluidHandler.FluidAction.EXECUTE);
    }

    /**
     * Clicks the block with whatever the player holds in the main hand.
     */
    InteractionResult use(Level lvl) {
        BlockState state = lvl.m_8055_(POS);
        return state.m_60734_().m_6227_(state, lvl, POS, player, HAND, null);
    }

    /**
     * Returns the first inventory stack of the item, or the empty stack if none, so callers can
     * test for empty.
     */
    ItemStack given(Item item) {
        for (ItemStack s : player.m_150109_().f_35974_) if (s.m_150930_(item)) return s;
        return ItemStack.f_41583_;
    }

    /**
     * Sums the counts of all dropped item entities holding the item.
     */
    int dropped(Item item) {
        int n = 0;
        for (Entity e : level.entities) if (e instanceof ItemEntity ie && ie.m_32055_().m_150930_(item)) n += ie.m_32055_().m_41613_();
        return n;
    }

    static FoodData data(ItemStack stack) { return FoodCapability.get(stack).getData(); }

    // Stirring to completion gives dynamic food from ingredients and fluids (sweeteners by the common setup rule).
    @Test
    void mixesDynamicFood() {
        // Created while the calendar is still at 0, so the flour is older than the berry and honey
        // added at tick 10000.
        ItemStack old = new ItemStack(flour);
        Calendars.SERVER.setTicks(10000);
        fill(bowl, new ItemStack(bowlItem, 3), old, new ItemStack(berry), new ItemStack(honey));
        Calendars.SERVER.setTicks(20000);
        // `main` needs two stirs: the first returns OK but gives no dough yet.
        assertEquals(OK, use(level));
        assertTrue(given(dough).m_41619_());
        assertEquals(OK, use(level));

        ItemStack out = given(dough);
        // Two doughs, as the recipe result states.
        assertEquals(2, out.m_41613_());
        // (flour + berry + honey as sweetener: hunger 2, saturation 0.5) x 0.85, + 250 mB juice x 10, split over 2
        var d = data(out);
        assertEquals(3, d.hunger());
        assertEquals(0.425F, d.saturation(), 1e-4);
        assertEquals(7.125F, d.water(), 1e-4);
        assertEquals(0.2125F, d.grain(), 1e-4);
        assertEquals(0.81875F, d.fruit(), 1e-4);
        assertEquals(4.5F, d.decayModifier(), 1e-6);
        var dyn = (FoodHandler.Dynamic) FoodCapability.get(out);
        // The ingredients are listed as berry, flour, honey, which is not their slot order.
        assertEquals(List.of(berry, flour, honey), dyn.getIngredients().stream().map(ItemStack::m_41720_).toList());
        // The remainder is the bowl from the container slot.
        assertSame(bowlItem, FoodItemContainerApply.getRemainder(out).m_41720_());
        // The berry (1/6 of its life used) is the most decayed source: 20000 - ceil(26666 / 6).
        assertEquals(15555, dyn.getCreationDate());

        // 3 - 2 = 1: one container is used per dough.
        assertEquals(1, bowl.getItemHandler().getStackInSlot(9).m_41613_());
        // 1000 - 250 = 750 mB left.
        assertEquals(750, bowl.getFluidTank().getTotalAmount());
    }

    // Rotten or unpaired inputs, shared tank amounts, empty utensils; alternative containers; total modifiers.
    @Test
    void matchRules() {
        var items = bowl.getItemHandler();
        // Two papers as containers and a rotten berry in slot 1.
        fill(bowl, new ItemStack(paper, 2), new ItemStack(flour), FoodCapability.setRotten(new ItemStack(berry)), new ItemStack(honey));
        // A rotten input fails the match.
        assertEquals(FAIL, use(level));
        items.setStackInSlot(1, new ItemStack(berry));
        // A second flour in slot 3 has nothing to pair with in the recipe, so the match fails.
        items.setStackInSlot(3, new ItemStack(flour));
        assertEquals(FAIL, use(level));
        items.setStackInSlot(3, ItemStack.f_41583_);
        // With the extra slot cleared, two stirs complete `main`.
        assertEquals(OK, use(level));
        assertEquals(OK, use(level));
        ItemStack out = given(dough);
        assertSame(paper, FoodItemContainerApply.getRemainder(out).m_41720_());
        // Both papers are used: 2 - 2 = 0.
        assertTrue(items.getStackInSlot(9).m_41619_());
        // Aging from a rotten source gives a rotten result.
        assertTrue(FoodCapability.isRotten(EDMixingBowlAdapter.inheritAge(new ItemStack(dough),
                List.of(FoodCapability.setRotten(new ItemStack(berry))))));

        // Two 600 mB draws on one tank need 1200 mB.
        player.m_150109_().m_6836_(1, ItemStack.f_41583_);
        // Empties the 750 mB left from the last recipe, so the next fill starts from exactly 1000.
        bowl.getFluidTank().drain(2000, IFluidHandler.FluidAction.EXECUTE);
        fill(bowl, ItemStack.f_41583_, new ItemStack(berry));
        // 1000 mB is short of the 1200 mB both draws need.
        assertEquals(FAIL, use(level));
        bowl.getFluidTank().fill(new FluidStack(juice, 200), IFluidHandler.FluidAction.EXECUTE);
        // 1000 + 200 = 1200 mB, exactly enough.
        assertEquals(OK, use(level));
        // Both 600 mB count (water 48); the total modifier sees the per-item split.
        assertEquals(3, data(given(dough)).hunger());
        assertEquals((5 * 0.95F + 48) / 2, data(given(dough)).water(), 1e-4);
        // 1200 - 1200 = 0 mB left.
        assertEquals(0, bowl.getFluidTank().getTotalAmount());

        // A recipe whose utensil lists no items never matches, not even a bare hand.
        player.m_21008_(HAND, ItemStack.f_41583_);
        items.setStackInSlot(0, new ItemStack(flour));
        assertEquals(FAIL, use(level));
        // The flour is still in slot 0, so the failed match used up nothing.
        assertEquals(1, items.getStackInSlot(0).m_41613_());
    }

    // Without a level the bowl fails; on the client mixing and pouring do nothing.
    @Test
    void needsServerLevel() {
        // A block entity never placed in a level.
        MixingBowlBlockEntity loose = new MixingBowlBlockEntity(POS, ExtraDelightBlocks.MIXING_BOWL.get().m_49966_());
        assertEquals(FAIL, loose.mix(player, new ItemStack(whisk)));
        // A level built with true acts as the client side here.
        Level client = new Level(true);
        MixingBowlBlockEntity b = placeBowl(client);
        fill(b, new ItemStack(bowlItem, 2), trio());
        assertEquals(OK, use(client));
        assertEquals(OK, use(client));
        // Both clicks report OK, yet the container count stays at 2, so nothing is made.
        assertEquals(2, b.getItemHandler().getStackInSlot(9).m_41613_());
        b.getItemHandler().insertItem(10, new ItemStack(oj), false);
        assertEquals(1, b.getItemHandler().getStackInSlot(10).m_41613_());
        // The poured juice stays in slot 10 and the tank stays at 1000 mB.
        assertEquals(1000, b.getFluidTank().getTotalAmount());
    }

    // An egg gives 500 mB of egg white and a yolk aged as the egg; rotten, empty or no room fails.
    @Test
    void separatesEgg() {
        // Two eggs in hand; one is used per click.
        player.m_21008_(HAND, new ItemStack(Items.f_42521_, 2));
        Calendars.SERVER.setTicks(12000);
        assertEquals(OK, use(level));
        var tank = bowl.getFluidTank();
        assertSame(ExtraDelightFluids.EGG_WHITE.FLUID.get(), tank.getFluidInTank(0).getFluid());
        // 500 mB from one egg.
        assertEquals(500, tank.getTotalAmount());
        assertEquals(1, player.m_21120_(HAND).m_41613_());
        // 1/10 of the egg's life used, so 1/10 of the yolk's 53333 (the mod's decay modifier 2.25) before now.
        assertEquals(6667, FoodCapability.get(given(ExtraDelightItems.EGG_YOLK.get())).getCreationDate());

        ItemStack rotten = FoodCapability.setRotten(new ItemStack(Items.f_42521_));
        assertEquals(FAIL, bowl.handleEgg(player, rotten));
        assertEquals(FAIL, bowl.handleEgg(player, ItemStack.f_41583_));
        // 500 + 3200 = 3700 mB, which leaves too little room for another egg's 500 mB.
        tank.fill(new FluidStack(juice, 3200), IFluidHandler.FluidAction.EXECUTE);
        ItemStack egg = player.m_21120_(HAND);
        // The click fails and the eggs are not consumed.
        assertEquals(FAIL, use(level));
        assertEquals(1, rotten.m_41613_());
        assertEquals(1, egg.m_41613_());
        assertEquals(3700, tank.getTotalAmount());
    }

    // Slot 10 pours, slot 11 fills, 12 and 13 take nothing; changes in 0-11 restart stirring.
    @Test
    void liquidSlots() {
        var items = bowl.getItemHandler();
        var tank = bowl.getFluidTank();
        // 14 slots, numbered 0 to 13.
        assertEquals(14, items.getSlots());
        // Both juice bottles are accepted in full, so the returned remainder is empty.
        assertTrue(items.insertItem(10, new ItemStack(oj, 2), false).m_41619_());
        items.insertItem(10, new ItemStack(Items.f_42447_), false);
        items.insertItem(10, FoodCapability.setRotten(new ItemStack(ExtraDelightItems.LEMON_JUICE.get())), false);
        // Two tank entries of 1000 mB each: the two juices pour into one, the item inserted on the
        // line before into the other.
        assertEquals(List.of(1000, 1000), tank.getAsList().stream().map(FluidStack::getAmount).toList());
        // Each poured juice leaves its empty container as a dropped item.
        assertEquals(2, dropped(Items.f_42590_));
        assertEquals(1, dropped(Items.f_42446_));
        // The rotten item was not poured and still sits in slot 10.
        assertEquals(1, items.extractItem(10, 1, false).m_41613_());

        items.insertItem(11, new ItemStack(Items.f_42590_, 2), false);
        // Two empty containers in slot 11 each take a juice, dropped at the level.
        assertEquals(2, dropped(oj));
        items.insertItem(11, new ItemStack(Items.f_42446_), false);
        assertEquals(1, dropped(Items.f_42447_));
        // Both tank entries are drawn down to 0.
        assertEquals(0, tank.getTotalAmount());
        // Slots 12 and 13 return the whole stack, taking nothing.
        for (int slot : new int[] {12, 13}) assertEquals(1, items.insertItem(slot, new ItemStack(honey), false).m_41613_());

        fill(bowl, new ItemStack(bowlItem, 4), trio());
        use(level);
        // A change in slot 12, outside 0 to 11, does not restart stirring, so the next click
        // completes.
        items.setStackInSlot(12, new ItemStack(honey));
        use(level);
        assertEquals(2, given(dough).m_41613_());
        player.m_150109_().m_6836_(1, ItemStack.f_41583_);
        // Reuses the container stack left in slot 9, 4 - 2 = 2.
        fill(bowl, items.getStackInSlot(9), trio());
        use(level);
        // Inserting into slot 9 restarts stirring, so the next click gives no dough and a third
        // click finishes.
        items.insertItem(9, new ItemStack(bowlItem), false);
        use(level);
        assertTrue(given(dough).m_41619_());
        use(level);
        assertEquals(2, given(dough).m_41613_());
    }
}
