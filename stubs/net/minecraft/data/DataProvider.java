// Stand-in for Minecraft's DataProvider (host not served here; see README, stubs/).
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public interface DataProvider {
    // Keys are written sorted, "type" and "parent" first, as the game's generated files have them.
    Comparator<String> KEY_ORDER = Comparator.<String>comparingInt(key -> switch (key) {
        case "type" -> 0;
        case "parent" -> 1;
        default -> 2;
    }).thenComparing(Comparator.naturalOrder());

    // run
    CompletableFuture<?> m_213708_(CachedOutput output);

    // getName
    String m_6055_();

    // saveStable: pretty JSON, two-space indent, sorted keys.
    static CompletableFuture<?> m_253162_(CachedOutput output, JsonElement json, Path path) {
        // The file is written at once on the calling thread and an already finished future is
        // returned; vanilla does the write on a background executor.
        try {
            String text = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(sorted(json));
            output.writeIfNeeded(path, (text + "\n").getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            return CompletableFuture.failedFuture(new UncheckedIOException("Failed to save " + path, e));
        }
    }

    private static JsonElement sorted(JsonElement json) {
        if (json.isJsonArray()) {
            JsonArray array = new JsonArray();
            json.getAsJsonArray().forEach(e -> array.add(sorted(e)));
            return array;
        }
        if (!json.isJsonObject()) return json;
        JsonObject object = new JsonObject();
        json.getAsJsonObject().entrySet().stream().sorted(Map.Entry.comparingByKey(KEY_ORDER))
                .forEach(e -> object.add(e.getKey(), sorted(e.getValue())));
        return object;
    }
}
