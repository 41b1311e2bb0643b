// Stand-in for Minecraft's ListTag (host not served here; see README, stubs/).
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override public byte m_7060_() { return TAG_LIST; }
    public byte m_7264_() { return isEmpty() ? TAG_END : get(0).m_7060_(); } // getElementType

    @Override public ListTag m_6426_() {
        ListTag l = new ListTag();
        forEach(t -> l.add(t.m_6426_()));
        return l;
    }

    @Override public String m_7916_() { return toString(); }
    /**
     * A negative index throws here, unlike Minecraft, which checks i >= 0 and returns an empty
     * compound.
     */
    public CompoundTag m_128728_(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); } // getCompound
    public String m_128778_(int i) { return i < size() ? get(i).m_7916_() : ""; } // getString

    @Override public String toString() {
        StringBuilder b = new StringBuilder("[");
        for (Tag t : this) b.append(b.length() > 1 ? "," : "").append(t);
        return b.append(']').toString();
    }
}
