// Stand-in for Minecraft's IntegerProperty (host not served here; see README, stubs/).
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer> {
    private final int min, max;

    protected IntegerProperty(String name, int min, int max) {
        super(name, Integer.class);
        this.min = min;
        this.max = max;
    }

    /**
     * Unlike Minecraft, throws nothing for a negative min or a max not above min.
     */
    public static IntegerProperty m_61631_(String name, int min, int max) { return new IntegerProperty(name, min, max); } // create
    @Override public Collection<Integer> m_6908_() { return IntStream.rangeClosed(min, max).boxed().toList(); }
    @Override public String m_6940_(Integer v) { return v.toString(); }
}
