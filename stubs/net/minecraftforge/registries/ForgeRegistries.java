// Stand-in for Forge's ForgeRegistries (host not served here; see README, stubs/).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ForgeRegistries {
    private static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new LinkedHashMap<>();

    // Created in the order the register step fills them (vanilla order).
    public static final IForgeRegistry<Block> BLOCKS = byName(mc("block"), mc("air"));
    public static final IForgeRegistry<Fluid> FLUIDS = byName(mc("fluid"), mc("empty"));
    public static final IForgeRegistry<Item> ITEMS = byName(mc("item"), mc("air"));
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = byName(mc("block_entity_type"), null);
    public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = byName(mc("recipe_type"), null);
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = byName(mc("recipe_serializer"), null);

    static {
        byName(mc("creative_mode_tab"), null);
    }

    private static ResourceLocation mc(String path) {
        return ResourceLocation.fromNamespaceAndPath("minecraft", path);
    }

    // Host side: the registry with this name (a vanilla registry key's location), made on first use.
    @SuppressWarnings("unchecked")
    public static synchronized <V> ForgeRegistry<V> byName(ResourceLocation name, ResourceLocation defaultKey) {
        return (ForgeRegistry<V>) ALL.computeIfAbsent(name, n -> new ForgeRegistry<>(n, defaultKey));
    }

    // Host side: every registry, in register-step order.
    public static synchronized List<ForgeRegistry<?>> all() {
        return List.copyOf(ALL.values());
    }
}
