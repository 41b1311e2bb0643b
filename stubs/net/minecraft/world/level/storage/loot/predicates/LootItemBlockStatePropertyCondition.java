// Stand-in for Minecraft's LootItemBlockStatePropertyCondition (host not served here; see README, stubs/).
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Passes when the context has a block state whose properties match; toJson writes the block's
 * registry key and the property predicate.
 */
public record LootItemBlockStatePropertyCondition(Block block, StatePropertiesPredicate properties) implements LootItemCondition {
    // hasBlockStateProperties
    public static Builder m_81769_(Block block) { return new Builder(block); }

    // The table belongs to the block, so only the state's properties are checked.
    @Override
    public boolean test(LootContext context) {
        BlockState state = context.getParamOrNull(LootContextParams.BLOCK_STATE);
        return state != null && properties.matches(state);
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:block_state_property");
        json.addProperty("block", ForgeRegistries.BLOCKS.getKey(block).toString());
        json.add("properties", properties.toJson());
        return json;
    }

    public static class Builder implements LootItemCondition.Builder {
        private final Block block;
        private StatePropertiesPredicate properties = StatePropertiesPredicate.Builder.m_67693_().build();

        Builder(Block block) { this.block = block; }

        // setProperties
        public Builder m_81784_(StatePropertiesPredicate.Builder properties) {
            this.properties = properties.build();
            return this;
        }

        @Override public LootItemCondition build() { return new LootItemBlockStatePropertyCondition(block, properties); }
    }
}
