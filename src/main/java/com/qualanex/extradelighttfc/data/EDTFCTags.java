/*
 * Declares item and fluid tag keys in the forge, tfc, extradelight and mod namespaces for other
 * code to refer to. A TagKey only names a tag; which items or fluids belong to it is decided by
 * tag data, not by these fields.
 */
package com.qualanex.extradelighttfc.data;

import com.qualanex.extradelighttfc.ExtraDelightTFC;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.Fluid;

public class EDTFCTags {

    /**
     * The forge and tfc fruit tags share the path "foods/fruits" but live in different namespaces,
     * so they are two separate tags.
     */
    public static final TagKey<Item> FORGE_FRUITS = ItemTags.create(ResourceLocation.fromNamespaceAndPath("forge", "foods/fruits"));

    public static final TagKey<Item> TFC_FRUITS = ItemTags.create(ResourceLocation.fromNamespaceAndPath("tfc", "foods/fruits"));
    /**
     * These keys use this mod's namespace through modLoc, e.g. "dryable_foods" under the mod's own
     * id.
     */
    public static final TagKey<Item> COOKIE_BAKING_ITEMS = ItemTags.create(ExtraDelightTFC.modLoc("cookie_baking_items"));
    public static final TagKey<Item> EXTRA_NUTRIENT_AFTER_HEATING = ItemTags.create(ExtraDelightTFC.modLoc("extra_nutrient_after_heating"));
    public static final TagKey<Item> DRYABLE_FOODS = ItemTags.create(ExtraDelightTFC.modLoc("dryable_foods"));
    public static final TagKey<Item> FISH_FLAKES_INPUTS = ItemTags.create(ExtraDelightTFC.modLoc("fish_flakes_inputs"));
    public static final TagKey<Item> SEAWEED_PASTE_INPUTS = ItemTags.create(ExtraDelightTFC.modLoc("seaweed_paste_inputs"));
    /**
     * The fields from here down are package-private, so only classes in the data package can reach
     * them. This one names TFC's fluid tag "tfc:ingredients".
     */
    static TagKey<Fluid> FLUID_INGREDIENT = FluidTags.create(ResourceLocation.fromNamespaceAndPath("tfc","ingredients"));

    static TagKey<Item> DYNAMIC_FOOD = ItemTags.create(ExtraDelightTFC.modLoc("dynamic_food"));

    /**
     * Refers to tags in the extradelight namespace by path, such as
     * "extradelight:processed/onion".
     */
    static TagKey<Item> PROCESSED_ONION = ItemTags.create(ResourceLocation.fromNamespaceAndPath("extradelight", "processed/onion"));
    static TagKey<Item> PROCESSED_APPLE = ItemTags.create(ResourceLocation.fromNamespaceAndPath("extradelight", "processed/apple"));
    static TagKey<Item> PROCESSED_POTATO = ItemTags.create(ResourceLocation.fromNamespaceAndPath("extradelight", "processed/potato"));
    static TagKey<Item> PROCESSED_TOMATO = ItemTags.create(ResourceLocation.fromNamespaceAndPath("extradelight", "processed/tomato"));
}
