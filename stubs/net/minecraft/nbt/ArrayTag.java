// Stand-in for Minecraft's byte, int and long array NBT tags (one class; host not served here; see README, stubs/).
package net.minecraft.nbt;

import java.util.Arrays;

public final class ArrayTag implements Tag {
    private final byte id;
    final Object array; // byte[], int[] or long[]

    public ArrayTag(byte id, Object array) {
        this.id = id;
        this.array = array;
    }

    @Override public byte m_7060_() { return id; }
    @Override public Tag m_6426_() {
        return new ArrayTag(id, array instanceof int[] a ? a.clone() : array instanceof long[] l ? l.clone() : ((byte[]) array).clone());
    }
    @Override public String m_7916_() { return toString(); }
    @Override public boolean equals(Object o) { return o instanceof ArrayTag t && Arrays.deepEquals(new Object[]{array}, new Object[]{t.array}); }
    @Override public int hashCode() { return Arrays.deepHashCode(new Object[]{array}); }
    @Override public String toString() {
        String s = array instanceof int[] a ? Arrays.toString(a) : array instanceof long[] l ? Arrays.toString(l) : Arrays.toString((byte[]) array);
        return "[" + (id == TAG_INT_ARRAY ? "I;" : id == TAG_LONG_ARRAY ? "L;" : "B;") + s.substring(1).replace(" ", "");
    }
}
