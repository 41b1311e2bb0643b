/*
 * Checks EDRecipeFilter.shouldBlock against recipes built in memory with ExtraDelight ids. Small
 * factories make oven and feast recipes with empty contents, since the test varies only ids and
 * recipe classes. The test flips FMLEnvironment.production to compare the development and
 * production rules, and leaves it true when it ends.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.*;

import com.qualanex.extradelight.common.complex.workstations.doughshaping.recipes.DoughShapingRecipe;
import com.qualanex.extradelight.common.complex.workstations.dryingrack.DryingRackRecipe;
import com.qualanex.extradelight.common.complex.workstations.evaporator.recipes.EvaporatorRecipe;
import com.qualanex.extradelight.common.complex.workstations.mixingbowl.recipes.MixingBowlRecipe;
import com.qualanex.extradelight.common.complex.workstations.oven.recipes.OvenRecipe;
import com.qualanex.extradelight.common.recipes.FeastRecipe;
import com.qualanex.extradelighttfc.util.EDRecipeFilter;

import java.util.ArrayList;
import java.util.List;

import host.Launcher;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.loading.FMLEnvironment;
import org.junit.jupiter.api.Test;

class RecipeFilterTest {
    static final ItemStack NONE = ItemStack.f_41583_;

    static ResourceLocation ed(String path) {
        return new ResourceLocation("extradelight", path);
    }

    static Recipe<?> feast(ResourceLocation id) {
        return new FeastRecipe(id, NONE, Ingredient.f_43901_, NONE);
    }

    static Recipe<?> oven(ResourceLocation id) {
        return new OvenRecipe(id, NonNullList.m_122779_(), NONE, NONE, false, 200);
    }

    // Listed ExtraDelight ids and types blocked, in production all but feasts; other mods pass
    @Test
    void filter() throws Exception {
        Launcher.boot(false, false);
        FMLEnvironment.production = false;
        // Two oven recipes are blocked by their listed ids. The other four are of the evaporator,
        // drying rack, mixing bowl and dough shaping classes.
        List<Recipe<?>> blocked = new ArrayList<>(List.of(oven(ed("oven/sugar_cookie")), oven(ed("oven/gingerbread_steve")),
                new EvaporatorRecipe(ed("evaporator/salt"), FluidStack.EMPTY, NONE, 100),
                new DryingRackRecipe(ed("drying_rack/jerky"), "", Ingredient.f_43901_, NONE, 0, 100),
                new MixingBowlRecipe(ed("mixing_bowl/batter"), NonNullList.m_122779_(), Ingredient.f_43901_, List.of(), NONE, NONE, 4),
                new DoughShapingRecipe(ed("dough_shaping/pasta"), "", Ingredient.f_43901_, NONE)));
        // Feast recipes serve only as carriers for these ids, so these cases test blocking by id
        // across cutting, cooking and crafting paths.
        for (String id : List.of("cutting/corn_seeds_knife", "cooking/corn", "crafting/wooden_spoon", "crafting/dough_shaping",
                "crafting/drying_rack", "cooking/seaweed_paste", "crafting/evaporator")) blocked.add(feast(ed(id)));
        // The recipe id is the failure message, so a failure names the entry that was not blocked.
        for (Recipe<?> r : blocked) assertTrue(EDRecipeFilter.shouldBlock(r), r.m_6423_().toString());
        // In development, an ExtraDelight oven recipe whose id is not listed passes, and so does a
        // feast.
        assertFalse(EDRecipeFilter.shouldBlock(oven(ed("oven/bbq_ribs"))));
        assertFalse(EDRecipeFilter.shouldBlock(feast(ed("feast/salad"))));
        FMLEnvironment.production = true;
        // In production, the same unlisted oven recipe is blocked while the feast still passes. An
        // oven recipe in this mod's own namespace also passes.
        assertTrue(EDRecipeFilter.shouldBlock(oven(ed("oven/bbq_ribs"))));
        assertFalse(EDRecipeFilter.shouldBlock(feast(ed("feast/salad"))));
        assertFalse(EDRecipeFilter.shouldBlock(oven(ExtraDelightTFC.modLoc("oven/sugar_cookie"))));
    }
}
