// Stand-in for Minecraft's SingleItemRecipe (one ingredient in slot 0, one result).
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class SingleItemRecipe implements Recipe<Container> {
    protected final Ingredient f_44409_; // ingredient
    protected final ItemStack f_44410_; // result
    private final RecipeType<?> type;
    private final RecipeSerializer<?> serializer;
    protected final ResourceLocation f_44411_; // id
    protected final String f_44412_; // group

    public SingleItemRecipe(RecipeType<?> type, RecipeSerializer<?> serializer, ResourceLocation id, String group, Ingredient ingredient, ItemStack result) {
        this.type = type;
        this.serializer = serializer;
        this.f_44411_ = id;
        this.f_44412_ = group;
        this.f_44409_ = ingredient;
        this.f_44410_ = result;
    }

    /**
     * Vanilla leaves this to the subclass, where the stonecutter recipe tests slot 0; this stub
     * puts the slot-0 test in the base class.
     */
    @Override public boolean m_5818_(Container container, Level level) { return f_44409_.test(container.m_8020_(0)); }
    @Override public ItemStack m_5874_(Container container, RegistryAccess access) { return f_44410_.m_41777_(); } // assemble
    @Override public ItemStack m_8043_(RegistryAccess access) { return f_44410_; }
    @Override public ResourceLocation m_6423_() { return f_44411_; }
    @Override public RecipeSerializer<?> m_7707_() { return serializer; }
    @Override public RecipeType<?> m_6671_() { return type; }
    @Override public String m_6076_() { return f_44412_; }

    @Override public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> l = NonNullList.m_122779_();
        l.add(f_44409_);
        return l;
    }
}
