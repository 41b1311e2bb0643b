// Stand-in for Minecraft's TagParser, reading SNBT text (host not served here; see README, stubs/).
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class TagParser {
    private final String s;
    private int pos;

    private TagParser(String s) {
        this.s = s;
    }

    public static CompoundTag m_129359_(String text) throws CommandSyntaxException { // parseTag
        TagParser p = new TagParser(text);
        CompoundTag tag = p.compound();
        p.skip();
        if (p.pos != text.length()) throw p.error("Unexpected trailing data");
        return tag;
    }

    private CommandSyntaxException error(String msg) {
        return new CommandSyntaxException(msg + " at position " + pos + ": " + s);
    }

    private void skip() {
        while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
    }

    private boolean peek(char c) {
        skip();
        return pos < s.length() && s.charAt(pos) == c;
    }

    private void expect(char c) throws CommandSyntaxException {
        if (!peek(c)) throw error("Expected '" + c + "'");
        pos++;
    }

    private CompoundTag compound() throws CommandSyntaxException {
        expect('{');
        CompoundTag tag = new CompoundTag();
        if (peek('}')) { pos++; return tag; }
        do {
            skip();
            String key = pos < s.length() && (s.charAt(pos) == '"' || s.charAt(pos) == '\'') ? quoted() : unquoted();
            if (key.isEmpty()) throw error("Expected key");
            expect(':');
            tag.m_128365_(key, value());
        } while (comma());
        expect('}');
        return tag;
    }

    private boolean comma() {
        if (peek(',')) { pos++; return true; }
        return false;
    }

    private Tag value() throws CommandSyntaxException {
        skip();
        if (pos >= s.length()) throw error("Expected value");
        char c = s.charAt(pos);
        if (c == '{') return compound();
        if (c == '[') return list();
        if (c == '"' || c == '\'') return new StringTag(quoted());
        String word = unquoted();
        if (word.isEmpty()) throw error("Expected value");
        return primitive(word);
    }

    private Tag list() throws CommandSyntaxException {
        expect('[');
        if (pos + 1 < s.length() && s.charAt(pos + 1) == ';' && "BIL".indexOf(s.charAt(pos)) >= 0) {
            char kind = s.charAt(pos);
            pos += 2;
            List<Number> nums = new ArrayList<>();
            if (!peek(']')) {
                do {
                    // Any numeric element is accepted and narrowed here, unlike Minecraft, which
                    // rejects an element whose type differs from the array's, such as a plain 1
                    // inside a B array.
                    if (!(value() instanceof NumericTag n)) throw error("Expected number in array");
                    nums.add(n.m_7741_());
                } while (comma());
            }
            expect(']');
            int n = nums.size();
            if (kind == 'B') { byte[] a = new byte[n]; for (int i = 0; i < n; i++) a[i] = nums.get(i).byteValue(); return new ArrayTag(Tag.TAG_BYTE_ARRAY, a); }
            if (kind == 'I') { int[] a = new int[n]; for (int i = 0; i < n; i++) a[i] = nums.get(i).intValue(); return new ArrayTag(Tag.TAG_INT_ARRAY, a); }
            long[] a = new long[n];
            for (int i = 0; i < n; i++) a[i] = nums.get(i).longValue();
            return new ArrayTag(Tag.TAG_LONG_ARRAY, a);
        }
        ListTag list = new ListTag();
        if (!peek(']')) {
            do {
                Tag t = value();
                if (!list.isEmpty() && list.m_7264_() != t.m_7060_()) throw error("Mixed list element types");
                list.add(t);
            } while (comma());
        }
        expect(']');
        return list;
    }

    private String quoted() throws CommandSyntaxException {
        char q = s.charAt(pos++);
        StringBuilder b = new StringBuilder();
        while (pos < s.length()) {
            char c = s.charAt(pos++);
            // Any escaped character is kept here, unlike Minecraft, which accepts only the quote
            // or a backslash after a backslash and throws on anything else.
            if (c == '\\' && pos < s.length()) b.append(s.charAt(pos++));
            else if (c == q) return b.toString();
            else b.append(c);
        }
        throw error("Unterminated string");
    }

    private String unquoted() {
        skip();
        // Character.isLetterOrDigit also admits non-ASCII letters and digits here, unlike
        // Minecraft's unquoted strings, which allow only ASCII letters, digits and _-.+
        // characters.
        int start = pos;
        while (pos < s.length() && (Character.isLetterOrDigit(s.charAt(pos)) || "_-.+".indexOf(s.charAt(pos)) >= 0)) pos++;
        return s.substring(start, pos);
    }

    private static Tag primitive(String w) {
        try {
            String lower = w.toLowerCase();
            String body = w.substring(0, w.length() - 1);
            if (w.matches("[-+]?\\d+[bB]")) return new NumericTag(Tag.TAG_BYTE, Byte.parseByte(body));
            if (w.matches("[-+]?\\d+[sS]")) return new NumericTag(Tag.TAG_SHORT, Short.parseShort(body));
            if (w.matches("[-+]?\\d+[lL]")) return new NumericTag(Tag.TAG_LONG, Long.parseLong(body));
            if (w.matches("[-+]?\\d+")) return new NumericTag(Tag.TAG_INT, Integer.parseInt(w));
            if (w.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?[fF]")) return new NumericTag(Tag.TAG_FLOAT, Float.parseFloat(body));
            if (w.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?[dD]?") && w.matches(".*[.dDeE].*"))
                return new NumericTag(Tag.TAG_DOUBLE, Double.parseDouble(lower.endsWith("d") ? body : w));
            if (lower.equals("true") || lower.equals("false")) return new NumericTag(Tag.TAG_BYTE, (byte) (lower.equals("true") ? 1 : 0));
        } catch (NumberFormatException ignored) {
            // out of range: falls through to a string, as SNBT does
        }
        return new StringTag(w);
    }
}
