// Stand-in for TFC's DelegateIngredient: an ingredient narrowing another (host not served here; see README, stubs/).
package net.dries007.tfc.common.recipes.ingredients;

import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.Nullable;

// JSON: {"type": type(), "ingredient": the delegate}. A null delegate accepts any stack.
public abstract class DelegateIngredient extends Ingredient {
    @Nullable protected final Ingredient delegate;

    protected DelegateIngredient(@Nullable Ingredient delegate) {
        super(Stream.empty());
        this.delegate = delegate;
    }

    protected abstract String type();

    @Override
    public boolean test(@Nullable ItemStack stack) {
        return stack != null && (delegate == null || delegate.test(stack));
    }

    @Override
    public ItemStack[] m_43908_() { // getItems
        return delegate == null ? new ItemStack[0] : delegate.m_43908_();
    }

    @Override
    public boolean m_43947_() { return delegate != null && delegate.m_43947_(); } // isEmpty

    @Override
    public JsonElement m_43942_() { return toJson(); } // toJson

    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", type());
        if (delegate != null) json.add("ingredient", delegate.m_43942_());
        return json;
    }
}
