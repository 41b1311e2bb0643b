/*
 * Checks that the mod's drying recipe gives FirmaLife's dried trait when FirmaLife also dries the
 * same item into itself. read builds either recipe type from one JSON template, and ours reads it
 * as the mod's recipe type. dry assembles a dried item from that recipe's first accepted input and
 * returns the item's traits.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.*;

import com.eerussianguy.firmalife.FirmaLife;
import com.eerussianguy.firmalife.common.items.FLFoodTraits;
import com.google.gson.JsonParser;
import com.qualanex.extradelighttfc.common.recipe.TFCDryingRecipe;
import com.qualanex.extradelighttfc.registry.EDTFCFoodTraits;

import java.util.List;

import host.Launcher;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TagsUpdatedEvent;
import org.junit.jupiter.api.Test;

class TFCDryingRecipeFirmaLifeTest {
    static final Level level = new Level(false);

    static Recipe<?> read(String type, String in, String out, String trait) {
        // The type's length is appended so the ids stay apart when both types dry the same item:
        // tomato becomes tomato16 for firmalife:drying and tomato22 for extradelighttfc:drying.
        return RecipeManager.m_44045_(ExtraDelightTFC.modLoc(in + type.length()), JsonParser.parseString("{'type':'" + type
                + "','ingredient':{'item':'tfc:food/" + in + "'},'result':{'stack':{'item':'tfc:food/" + out
                + "'},'modifiers':['tfc:copy_food'," + trait + "]}}").getAsJsonObject());
    }

    static TFCDryingRecipe ours(String item) { return (TFCDryingRecipe) read("extradelighttfc:drying", item, item, "'extradelighttfc:dried'"); }

    static List<?> dry(String item) {
        var recipe = ours(item);
        var rack = new SimpleContainer(recipe.getInput().m_43908_()[0]);
        var dried = recipe.m_5874_(rack, level.m_9598_());
        // The dried result must not match the same recipe again.
        assertFalse(recipe.m_5818_(new SimpleContainer(dried), level));
        return FoodCapability.get(dried).getTraits();
    }

    // With FirmaLife loaded, its dried food wins where it dries the same item, else the provider's.
    @Test
    void firmaLifeDriedOutputFirst() throws Exception {
        Launcher.boot(false, true);
        String flDried = "{'type':'tfc:add_trait','trait':'firmalife:dried'}";
        RecipeManager recipes = new RecipeManager();
        recipes.m_44024_(List.of(read("firmalife:drying", "tomato", "tomato", flDried), read("firmalife:drying", "onion", "garlic", flDried)));
        // The caches are filled first and the tags-updated event is posted after, so anything
        // reacting to that event sees FirmaLife's recipes.
        FirmaLife.reloadCaches(recipes);
        MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent());
        assertEquals(List.of(FLFoodTraits.DRIED), dry("tomato"));
        // FirmaLife dries onion into garlic rather than onion, so the mod's own dried trait
        // applies.
        assertEquals(List.of(EDTFCFoodTraits.DRIED), dry("onion"));
        // The preview, made without any input, also carries FirmaLife's trait for tomato.
        var preview = ours("tomato").m_8043_(level.m_9598_());
        assertEquals(List.of(FLFoodTraits.DRIED), FoodCapability.get(preview).getTraits());
    }
}
