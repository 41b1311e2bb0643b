// Stand-in for survivorsdelight's SDJsonAdapters, JSON for its data builders (host not served here; see README, stubs/).
package com.qualanex.survivorsdelight.data.recipe.builder;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.dries007.tfc.common.recipes.outputs.ItemStackProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class SDJsonAdapters {
    private SDJsonAdapters() {
    }

    // A TFC item stack provider as TFC reads it.
    public static JsonElement writeISP(ItemStackProvider provider) { return provider.toJson(); }

    // {"item": id, "count": n}, the count left out when 1.
    public static JsonObject stackToJson(ItemStack stack) {
        JsonObject json = new JsonObject();
        json.addProperty("item", ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
        if (stack.m_41613_() != 1) json.addProperty("count", stack.m_41613_());
        return json;
    }
}
