// Stand-in for Minecraft's GsonHelper (host not served here; see README, stubs/).
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    private static JsonElement member(JsonObject json, String key) {
        if (!json.has(key)) throw new JsonSyntaxException("Missing " + key + ", expected to find a member");
        return json.get(key);
    }

    private static JsonPrimitive primitive(JsonObject json, String key, boolean number) {
        JsonElement e = member(json, key);
        // A boolean primitive fails the string check here, unlike Minecraft, whose string read
        // accepts any JSON primitive.
        if (e instanceof JsonPrimitive p && (number ? p.isNumber() : p.isString() || p.isNumber()))
            return p;
        throw new JsonSyntaxException("Expected " + key + " to be a " + (number ? "number" : "string") + ", was " + e);
    }

    public static String m_13906_(JsonObject json, String key) { return primitive(json, key, false).getAsString(); } // getAsString
    public static String m_13851_(JsonObject json, String key, String def) { return json.has(key) ? m_13906_(json, key) : def; } // getAsString
    public static int m_13927_(JsonObject json, String key) { return primitive(json, key, true).getAsInt(); } // getAsInt
    public static int m_13824_(JsonObject json, String key, int def) { return json.has(key) ? m_13927_(json, key) : def; } // getAsInt
    public static float m_13915_(JsonObject json, String key) { return primitive(json, key, true).getAsFloat(); } // getAsFloat
    public static float m_13820_(JsonObject json, String key, float def) { return json.has(key) ? m_13915_(json, key) : def; } // getAsFloat

    public static JsonObject m_13930_(JsonObject json, String key) { // getAsJsonObject
        if (member(json, key) instanceof JsonObject o) return o;
        throw new JsonSyntaxException("Expected " + key + " to be a JsonObject, was " + json.get(key));
    }

    public static JsonObject m_13918_(JsonElement e, String name) { // convertToJsonObject
        if (e instanceof JsonObject o) return o;
        throw new JsonSyntaxException("Expected " + name + " to be a JsonObject, was " + e);
    }
}
