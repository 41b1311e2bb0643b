// Stand-in for Minecraft's RecipeProvider (host not served here; see README, stubs/).
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput.PathProvider recipePathProvider;
    protected final PackOutput.PathProvider advancementPathProvider;

    public RecipeProvider(PackOutput output) {
        this.recipePathProvider = output.m_245269_(PackOutput.Target.DATA_PACK, "recipes");
        this.advancementPathProvider = output.m_245269_(PackOutput.Target.DATA_PACK, "advancements");
    }

    // buildRecipes
    protected abstract void m_245200_(Consumer<FinishedRecipe> consumer);

    // has
    protected static InventoryChangeTrigger.TriggerInstance m_125977_(ItemLike item) {
        return InventoryChangeTrigger.TriggerInstance.m_43199_(item);
    }

    // Writes each recipe under data/<ns>/recipes/<path>.json and its advancement, if any; an id
    // given twice fails the run.
    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        Set<ResourceLocation> ids = new HashSet<>();
        List<CompletableFuture<?>> writes = new ArrayList<>();
        m_245200_(recipe -> {
            if (!ids.add(recipe.m_6445_())) throw new IllegalStateException("Duplicate recipe " + recipe.m_6445_());
            writes.add(DataProvider.m_253162_(output, recipe.m_125966_(), recipePathProvider.m_245731_(recipe.m_6445_())));
            if (recipe.m_5860_() != null) {
                writes.add(DataProvider.m_253162_(output, recipe.m_5860_(), advancementPathProvider.m_245731_(recipe.m_6448_())));
            }
        });
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override public String m_6055_() { return "Recipes"; }
}
