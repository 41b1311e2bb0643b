// Stand-in for Minecraft's BlockState: a block and its property values (host not served here).
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.properties.Property;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public Block m_60734_() { return owner; } // getBlock
    public boolean m_60713_(Block b) { return owner == b; } // is(Block)
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(owner); } // is(TagKey)
    public boolean m_155947_() { return owner instanceof EntityBlock; } // hasBlockEntity
    public boolean m_61138_(Property<?> p) { return values.containsKey(p); } // hasProperty
    public Map<Property<?>, Comparable<?>> m_61148_() { return Collections.unmodifiableMap(values); } // getValues

    public <T extends Comparable<T>> T m_61143_(Property<T> p) { // getValue
        Comparable<?> v = values.get(p);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + owner);
        return p.getValueClass().cast(v);
    }

    // A property not yet on the state is added, which stands in for the block's state definition.
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V value) { // setValue
        if (value.equals(values.get(p))) return this;
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(p, value);
        return new BlockState(owner, copy);
    }

    /**
     * States are compared by block and values here, because setValue builds a new object each
     * time; Minecraft keeps one shared instance per combination.
     */
    @Override public boolean equals(Object o) { return o instanceof BlockState s && s.owner == owner && s.values.equals(values); }
    @Override public int hashCode() { return owner.hashCode() * 31 + values.hashCode(); }
    @Override public String toString() { return "Block{" + owner + "}" + (values.isEmpty() ? "" : values); }
}
