// Stand-in for TFC's ItemStackProvider: a stack plus modifiers applied per input (host not served here; see README, stubs/).
package net.dries007.tfc.common.recipes.outputs;

import java.util.function.Supplier;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/*
 * JSON: {"stack": {"item": id, "count": n}, "modifiers": [...]}, either part optional; a plain
 * {"item": id, "count": n} is a provider without modifiers.
 */
public record ItemStackProvider(Supplier<ItemStack> stack, ItemStackModifier[] modifiers) {
    public static ItemStackProvider empty() {
        return new ItemStackProvider(() -> ItemStack.f_41583_, new ItemStackModifier[0]);
    }

    public static ItemStackProvider of(ItemStack stack, ItemStackModifier... modifiers) {
        ItemStack base = stack.m_41777_();
        return new ItemStackProvider(base::m_41777_, modifiers);
    }

    // The stack (a copy) passed through each modifier, with a one-item copy of input.
    public ItemStack getSingleStack(ItemStack input) {
        ItemStack out = stack.get().m_41777_();
        ItemStack in = input.m_255036_(1);
        for (ItemStackModifier modifier : modifiers) out = modifier.apply(out, in);
        return out;
    }

    public static ItemStackProvider fromJson(JsonObject json) {
        boolean wrapped = json.has("stack") || json.has("modifiers");
        ItemStack stack = !wrapped ? stackFromJson(json)
                : json.has("stack") ? stackFromJson(GsonHelper.m_13930_(json, "stack")) : ItemStack.f_41583_;
        ItemStackModifier[] modifiers = new ItemStackModifier[0];
        if (json.has("modifiers")) {
            JsonArray array = json.getAsJsonArray("modifiers");
            modifiers = new ItemStackModifier[array.size()];
            for (int i = 0; i < modifiers.length; i++) modifiers[i] = ItemStackModifiers.fromJson(array.get(i));
        }
        return of(stack, modifiers);
    }

    private static ItemStack stackFromJson(JsonObject json) {
        String id = GsonHelper.m_13906_(json, "item");
        ResourceLocation key = ResourceLocation.m_135820_(id);
        if (key == null || !ForgeRegistries.ITEMS.containsKey(key)) throw new JsonSyntaxException("Unknown item: " + id);
        Item item = ForgeRegistries.ITEMS.getValue(key);
        return new ItemStack(item, GsonHelper.m_13824_(json, "count", 1));
    }

    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        ItemStack base = stack.get();
        if (!base.m_41619_()) {
            JsonObject item = new JsonObject();
            item.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(base.m_41720_())));
            if (base.m_41613_() != 1) item.addProperty("count", base.m_41613_());
            json.add("stack", item);
        }
        if (modifiers.length > 0) {
            JsonArray array = new JsonArray();
            for (ItemStackModifier modifier : modifiers) array.add(ItemStackModifiers.toJson(modifier));
            json.add("modifiers", array);
        }
        return json;
    }

    public static ItemStackProvider fromNetwork(FriendlyByteBuf buffer) {
        ItemStack stack = buffer.m_130267_();
        ItemStackModifier[] modifiers = new ItemStackModifier[buffer.m_130242_()];
        for (int i = 0; i < modifiers.length; i++) modifiers[i] = ItemStackModifiers.fromNetwork(buffer);
        return of(stack, modifiers);
    }

    public void toNetwork(FriendlyByteBuf buffer) {
        buffer.m_130055_(stack.get());
        buffer.m_130130_(modifiers.length);
        for (ItemStackModifier modifier : modifiers) ItemStackModifiers.toNetwork(modifier, buffer);
    }
}
