// Stand-in for TFC's FoodTrait: a decay modifier registered by id (host not served here; see README, stubs/).
package net.dries007.tfc.common.capabilities.food;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class FoodTrait {
    private static final Map<ResourceLocation, FoodTrait> REGISTRY = new LinkedHashMap<>();

    public static FoodTrait register(ResourceLocation id, FoodTrait trait) {
        REGISTRY.put(id, trait);
        return trait;
    }

    @Nullable
    public static FoodTrait getTrait(ResourceLocation id) {
        return REGISTRY.get(id);
    }

    @Nullable
    public static ResourceLocation getId(FoodTrait trait) {
        for (Map.Entry<ResourceLocation, FoodTrait> e : REGISTRY.entrySet()) {
            if (e.getValue() == trait) return e.getKey();
        }
        return null;
    }

    private final float decayModifier;
    @Nullable private final String translationKey;

    public FoodTrait(float decayModifier, @Nullable String translationKey) {
        this.decayModifier = decayModifier;
        this.translationKey = translationKey;
    }

    // Multiplies the food's decay rate: below 1 keeps it longer.
    public float getDecayModifier() { return decayModifier; }

    @Nullable
    public String getTranslationKey() { return translationKey; }
}
