// Stand-in for Minecraft's CompoundTag (host not served here; see README, stubs/).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    /**
     * Keys keep insertion order here, so copies, merges and the printed text follow the order of
     * puts; Minecraft backs the tag with a HashMap, whose order is not insertion order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override public byte m_7060_() { return TAG_COMPOUND; }

    @Override public CompoundTag m_6426_() { // copy
        CompoundTag c = new CompoundTag();
        tags.forEach((k, v) -> c.tags.put(k, v.m_6426_()));
        return c;
    }

    @Override public String m_7916_() { return toString(); }

    public boolean m_128456_() { return tags.isEmpty(); } // isEmpty
    public Tag m_128365_(String k, Tag v) { return tags.put(k, v); } // put
    public Tag m_128423_(String k) { return tags.get(k); } // get
    public void m_128473_(String k) { tags.remove(k); } // remove
    public boolean m_128441_(String k) { return tags.containsKey(k); } // contains

    public byte m_128435_(String k) { // getTagType
        Tag t = tags.get(k);
        return t == null ? TAG_END : t.m_7060_();
    }

    public boolean m_128425_(String k, int type) { // contains(key, type)
        byte t = m_128435_(k);
        return t == type || (type == TAG_ANY_NUMERIC && t >= TAG_BYTE && t <= TAG_DOUBLE);
    }

    private Number num(String k) {
        return tags.get(k) instanceof NumericTag n ? n.m_7741_() : 0;
    }

    public void m_128344_(String k, byte v) { tags.put(k, new NumericTag(TAG_BYTE, v)); } // putByte
    public void m_128376_(String k, short v) { tags.put(k, new NumericTag(TAG_SHORT, v)); } // putShort
    public void m_128405_(String k, int v) { tags.put(k, new NumericTag(TAG_INT, v)); } // putInt
    public void m_128356_(String k, long v) { tags.put(k, new NumericTag(TAG_LONG, v)); } // putLong
    public void m_128350_(String k, float v) { tags.put(k, new NumericTag(TAG_FLOAT, v)); } // putFloat
    public void m_128347_(String k, double v) { tags.put(k, new NumericTag(TAG_DOUBLE, v)); } // putDouble
    public void m_128379_(String k, boolean v) { m_128344_(k, (byte) (v ? 1 : 0)); } // putBoolean
    public void m_128359_(String k, String v) { tags.put(k, new StringTag(v)); } // putString
    public void m_128382_(String k, byte[] v) { tags.put(k, new ArrayTag(TAG_BYTE_ARRAY, v)); } // putByteArray
    public void m_128385_(String k, int[] v) { tags.put(k, new ArrayTag(TAG_INT_ARRAY, v)); } // putIntArray
    public void m_128388_(String k, long[] v) { tags.put(k, new ArrayTag(TAG_LONG_ARRAY, v)); } // putLongArray

    public byte m_128445_(String k) { return num(k).byteValue(); } // getByte
    public short m_128448_(String k) { return num(k).shortValue(); } // getShort
    public int m_128451_(String k) { return num(k).intValue(); } // getInt
    public long m_128454_(String k) { return num(k).longValue(); } // getLong
    public float m_128457_(String k) { return num(k).floatValue(); } // getFloat
    public double m_128459_(String k) { return num(k).doubleValue(); } // getDouble
    public boolean m_128471_(String k) { return m_128445_(k) != 0; } // getBoolean
    public String m_128461_(String k) { return tags.get(k) instanceof StringTag s ? s.value() : ""; } // getString

    private Object arr(String k, byte type) {
        return tags.get(k) instanceof ArrayTag a && a.m_7060_() == type ? a.array : null;
    }

    public byte[] m_128463_(String k) { Object a = arr(k, TAG_BYTE_ARRAY); return a == null ? new byte[0] : (byte[]) a; } // getByteArray
    public int[] m_128465_(String k) { Object a = arr(k, TAG_INT_ARRAY); return a == null ? new int[0] : (int[]) a; } // getIntArray
    public long[] m_128467_(String k) { Object a = arr(k, TAG_LONG_ARRAY); return a == null ? new long[0] : (long[]) a; } // getLongArray
    public CompoundTag m_128469_(String k) { return tags.get(k) instanceof CompoundTag c ? c : new CompoundTag(); } // getCompound

    public ListTag m_128437_(String k, int type) { // getList
        return tags.get(k) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type) ? l : new ListTag();
    }

    public CompoundTag m_128391_(CompoundTag other) { // merge
        other.tags.forEach((k, v) -> {
            if (v instanceof CompoundTag c && tags.get(k) instanceof CompoundTag mine) mine.m_128391_(c);
            else tags.put(k, v.m_6426_());
        });
        return this;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }

    @Override public String toString() {
        StringBuilder b = new StringBuilder("{");
        tags.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k.matches("[A-Za-z0-9._+-]+") ? k : new StringTag(k).toString()).append(':').append(v));
        return b.append('}').toString();
    }
}
