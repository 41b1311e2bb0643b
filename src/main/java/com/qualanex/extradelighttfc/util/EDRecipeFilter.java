/*
 * Decides whether a recipe should be suppressed, and only recipes whose first identifier check
 * equals "extradelight" can ever be blocked. Within that group it blocks a fixed list of recipe
 * kinds and names. In production runs it also blocks everything else except feast recipes.
 */
package com.qualanex.extradelighttfc.util;

import com.qualanex.extradelight.registry.ExtraDelightRecipes;

import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class EDRecipeFilter {
    /**
     * Returns true for a listed recipe kind or name. In production it also returns true for every
     * other matching recipe except feasts. Any other recipe returns false.
     */
    public static boolean shouldBlock(Recipe<?> recipe) {
        if (recipe.m_6423_().m_135827_().equals("extradelight")) {
            // Oven recipes are blocked here only when their name contains cookie or gingerbread.
            // Other oven recipes fall through to the production check below.
            if (recipe.m_6671_().equals(ExtraDelightRecipes.EVAPORATOR.get()) ||
                    recipe.m_6671_().equals(ExtraDelightRecipes.DRYING_RACK.get()) ||
                    recipe.m_6671_().equals(ExtraDelightRecipes.MIXING_BOWL.get()) ||
                    recipe.m_6671_().equals(ExtraDelightRecipes.DOUGH_SHAPING.get()) ||
                    recipe.m_6423_().m_135815_().equals("cutting/corn_seeds_knife") ||
                    recipe.m_6423_().m_135815_().equals("cooking/corn") ||
                    recipe.m_6423_().m_135815_().equals("crafting/wooden_spoon") ||
                    recipe.m_6423_().m_135815_().equals("crafting/dough_shaping") ||
                    (recipe.m_6671_().equals(ExtraDelightRecipes.OVEN.get()) &&
                            (recipe.m_6423_().m_135815_().contains("cookie") ||
                                    recipe.m_6423_().m_135815_().contains("gingerbread"))) ||
                    recipe.m_6423_().m_135815_().equals("crafting/drying_rack") ||
                    recipe.m_6423_().m_135815_().equals("cooking/seaweed_paste") ||
                    recipe.m_6423_().m_135815_().equals("crafting/evaporator")
            ) {
                return true;

            }
            // FMLEnvironment.production is false in a development run, so there only the listed
            // recipes above are blocked.
            if (FMLEnvironment.production) {
                if (recipe.m_6423_().m_135827_().equals("extradelight")) {
                    if (!recipe.m_6671_().equals(ExtraDelightRecipes.FEAST.get())) {
                        return true;
                    }
                }
            }

            return false;
        }

        return false;
    }
}
