// Stand-in for Minecraft's FriendlyByteBuf: a plain growable byte buffer (netty is not served here).
package net.minecraft.network;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writeIndex, readIndex;

    public FriendlyByteBuf writeByte(int b) {
        if (writeIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writeIndex++] = (byte) b;
        return this;
    }

    public byte readByte() {
        if (readIndex >= writeIndex) throw new IndexOutOfBoundsException("Read past the end of the buffer");
        return data[readIndex++];
    }

    public int readableBytes() { return writeIndex - readIndex; }

    public FriendlyByteBuf writeBoolean(boolean b) { return writeByte(b ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }

    public FriendlyByteBuf writeInt(int v) {
        for (int s = 24; s >= 0; s -= 8) writeByte(v >>> s);
        return this;
    }

    public int readInt() {
        int v = 0;
        for (int i = 0; i < 4; i++) v = v << 8 | (readByte() & 0xFF);
        return v;
    }

    public FriendlyByteBuf writeLong(long v) { writeInt((int) (v >>> 32)); return writeInt((int) v); }
    public long readLong() { return (long) readInt() << 32 | (readInt() & 0xFFFFFFFFL); }
    public FriendlyByteBuf writeFloat(float v) { return writeInt(Float.floatToIntBits(v)); }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }
    public FriendlyByteBuf writeDouble(double v) { return writeLong(Double.doubleToLongBits(v)); }
    public double readDouble() { return Double.longBitsToDouble(readLong()); }

    public FriendlyByteBuf m_130130_(int v) { // writeVarInt
        while ((v & ~0x7F) != 0) {
            writeByte(v & 0x7F | 0x80);
            v >>>= 7;
        }
        return writeByte(v);
    }

    public int m_130242_() { // readVarInt
        int v = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift > 28) throw new RuntimeException("VarInt too big");
            byte b = readByte();
            v |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return v;
        }
    }

    public FriendlyByteBuf m_130070_(String s) { // writeUtf
        // No length limit is checked here, unlike Minecraft, which rejects strings longer than
        // 32767 characters.
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        for (byte b : bytes) writeByte(b);
        return this;
    }

    public String m_130277_() { // readUtf
        int n = m_130242_();
        if (n < 0 || n > readableBytes()) throw new RuntimeException("Bad string length " + n);
        String s = new String(data, readIndex, n, StandardCharsets.UTF_8);
        readIndex += n;
        return s;
    }

    public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130070_(id.toString()); } // writeResourceLocation
    public ResourceLocation m_130281_() { return new ResourceLocation(m_130277_()); } // readResourceLocation

    // NBT travels as its SNBT text here.
    public FriendlyByteBuf m_130079_(CompoundTag tag) { // writeNbt
        // A tag goes as a boolean flag plus its SNBT text here, unlike Minecraft, which writes
        // binary NBT and a single end-tag byte for null.
        writeBoolean(tag != null);
        return tag == null ? this : m_130070_(tag.toString());
    }

    public CompoundTag m_130260_() { // readNbt
        if (!readBoolean()) return null;
        try {
            return TagParser.m_129359_(m_130277_());
        } catch (CommandSyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    public FriendlyByteBuf m_130055_(ItemStack stack) { // writeItem
        writeBoolean(!stack.m_41619_());
        // The whole saved stack goes as one compound here, unlike Minecraft, which writes the
        // item's registry id, a count byte and its tag.
        return stack.m_41619_() ? this : m_130079_(stack.m_41739_(new CompoundTag()));
    }

    public ItemStack m_130267_() { // readItem
        return readBoolean() ? ItemStack.m_41712_(m_130260_()) : ItemStack.f_41583_;
    }
}
