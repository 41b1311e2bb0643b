// Stand-in for TFC's ItemStackModifiers: modifier ids, and their JSON and network forms (host not served here; see README, stubs/).
package net.dries007.tfc.common.recipes.outputs;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.dries007.tfc.common.capabilities.food.FoodTrait;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;

import org.jetbrains.annotations.Nullable;

// A modifier is written {"type": id} ("trait" too for add/remove trait), or just its id as a string.
public final class ItemStackModifiers {
    private static final Map<ResourceLocation, ItemStackModifier> REGISTRY = new LinkedHashMap<>();
    private static final ResourceLocation ADD_TRAIT = tfc("add_trait"), REMOVE_TRAIT = tfc("remove_trait");

    static {
        register(tfc("copy_food"), CopyFoodModifier.INSTANCE);
        register(ADD_TRAIT, new AddRemoveTraitModifier(true, null));
        register(REMOVE_TRAIT, new AddRemoveTraitModifier(false, null));
    }

    private ItemStackModifiers() {}

    private static ResourceLocation tfc(String path) { return ResourceLocation.fromNamespaceAndPath("tfc", path); }

    public static void register(ResourceLocation id, ItemStackModifier modifier) { REGISTRY.put(id, modifier); }

    @Nullable
    public static ItemStackModifier get(ResourceLocation id) { return REGISTRY.get(id); }

    @Nullable
    public static ResourceLocation getId(ItemStackModifier modifier) {
        if (modifier instanceof AddRemoveTraitModifier trait) return trait.add() ? ADD_TRAIT : REMOVE_TRAIT;
        for (Map.Entry<ResourceLocation, ItemStackModifier> e : REGISTRY.entrySet()) {
            if (e.getValue() == modifier) return e.getKey();
        }
        return null;
    }

    private static ItemStackModifier resolve(String type, @Nullable String traitId) {
        ResourceLocation id = ResourceLocation.m_135820_(type);
        ItemStackModifier modifier = id == null ? null : REGISTRY.get(id);
        if (modifier == null) throw new JsonSyntaxException("Unknown item stack modifier: " + type);
        if (modifier instanceof AddRemoveTraitModifier t) {
            ResourceLocation tid = traitId == null ? null : ResourceLocation.m_135820_(traitId);
            FoodTrait trait = tid == null ? null : FoodTrait.getTrait(tid);
            if (trait == null) throw new JsonSyntaxException("Unknown food trait: " + traitId);
            return new AddRemoveTraitModifier(t.add(), trait);
        }
        return modifier;
    }

    public static ItemStackModifier fromJson(JsonElement json) {
        if (json.isJsonPrimitive()) return resolve(json.getAsString(), null);
        JsonObject obj = json.getAsJsonObject();
        return resolve(GsonHelper.m_13906_(obj, "type"), obj.has("trait") ? GsonHelper.m_13906_(obj, "trait") : null);
    }

    public static JsonElement toJson(ItemStackModifier modifier) {
        JsonObject json = new JsonObject();
        json.addProperty("type", String.valueOf(getId(modifier)));
        if (modifier instanceof AddRemoveTraitModifier t) json.addProperty("trait", String.valueOf(FoodTrait.getId(t.trait())));
        return json;
    }

    public static ItemStackModifier fromNetwork(FriendlyByteBuf buffer) {
        String type = buffer.m_130277_();
        return resolve(type, buffer.readBoolean() ? buffer.m_130277_() : null);
    }

    public static void toNetwork(ItemStackModifier modifier, FriendlyByteBuf buffer) {
        buffer.m_130070_(String.valueOf(getId(modifier)));
        boolean trait = modifier instanceof AddRemoveTraitModifier;
        buffer.writeBoolean(trait);
        if (trait) buffer.m_130070_(String.valueOf(FoodTrait.getId(((AddRemoveTraitModifier) modifier).trait())));
    }
}
