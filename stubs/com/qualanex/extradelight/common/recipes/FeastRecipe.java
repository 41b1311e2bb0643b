// Stand-in for ExtraDelight's feast recipe: the serving a feast gives for a container (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.recipes;

import com.qualanex.extradelight.registry.ExtraDelightRecipes;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class FeastRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final ItemStack feast;
    private final Ingredient container;
    private final ItemStack result;

    public FeastRecipe(ResourceLocation id, ItemStack feast, Ingredient container, ItemStack result) {
        this.id = id;
        this.feast = feast;
        this.container = container;
        this.result = result;
    }

    // Slot 0: the feast's item; slot 1: the held container.
    @Override public boolean m_5818_(Container inv, Level level) {
        return ItemStack.m_41656_(feast, inv.m_8020_(0)) && container.test(inv.m_8020_(1));
    }

    @Override public ItemStack m_5874_(Container inv, RegistryAccess access) { return result.m_41777_(); }
    @Override public ItemStack m_8043_(RegistryAccess access) { return result; }
    @Override public ResourceLocation m_6423_() { return id; }
    // ExtraDelight's feast serializer is not stood in.
    @Override public RecipeSerializer<?> m_7707_() { return null; }
    @Override public RecipeType<?> m_6671_() { return ExtraDelightRecipes.FEAST.get(); }
}
