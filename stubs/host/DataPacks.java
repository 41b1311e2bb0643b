// Stand-in for the game's data pack loading, of two kinds only: item tags and TFC's food definitions (host not served here; see README, stubs/).
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;

/*
 * Reads, from every classpath folder holding data/ (the mod's resources and its generated data),
 * data/<ns>/tags/items/** (values: items or "#" tags, merged across files, "replace" drops earlier
 * ones) and then data/<ns>/tfc/food_items/** (ingredient: an item or a tag; type "dynamic" or the
 * food values), and hands them to the host-data calls TagKey.bind and FoodCapability.define.
 */
public final class DataPacks {
    private DataPacks() {}

    public static void load(ClassLoader loader) throws IOException, URISyntaxException {
        List<Path> roots = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("data"))) {
            // Only roots reached through a file URL are read, so data inside a jar is skipped,
            // whereas the game also loads data packs from mod jars.
            if ("file".equals(url.getProtocol())) roots.add(Path.of(url.toURI()));
        }
        Map<ResourceLocation, List<Object>> tags = new LinkedHashMap<>();
        for (Path root : roots) {
            for (Map.Entry<ResourceLocation, JsonObject> file : files(root, "tags/items").entrySet()) {
                List<Object> entries = tags.computeIfAbsent(file.getKey(), id -> new ArrayList<>());
                JsonObject json = file.getValue();
                if (json.has("replace") && json.get("replace").getAsBoolean()) entries.clear();
                for (JsonElement value : json.getAsJsonArray("values")) {
                    JsonObject entry = value.isJsonObject() ? value.getAsJsonObject() : null;
                    String name = entry != null ? entry.get("id").getAsString() : value.getAsString();
                    boolean required = entry == null || !entry.has("required") || entry.get("required").getAsBoolean();
                    if (name.startsWith("#")) {
                        // A "#" entry is added without checking that the tag exists, so a missing
                        // required tag passes here, where the game reports it.
                        entries.add(ItemTags.create(new ResourceLocation(name.substring(1))));
                    } else if (ForgeRegistries.ITEMS.containsKey(new ResourceLocation(name))) {
                        entries.add(ForgeRegistries.ITEMS.getValue(new ResourceLocation(name)));
                    } else if (required) {
                        // An unknown required item throws here, whereas the game logs the tag as
                        // failing to load and continues.
                        throw new IllegalStateException("Tag " + file.getKey() + " names an unknown item " + name);
                    }
                }
            }
        }
        tags.forEach((id, entries) -> TagKey.bind(ItemTags.create(id), entries));

        for (Path root : roots) {
            for (JsonObject json : files(root, "tfc/food_items").values()) {
                boolean dynamic = json.has("type") && json.get("type").getAsString().equals("dynamic");
                FoodData data = dynamic ? FoodData.EMPTY : FoodData.create(json.get("hunger").getAsInt(),
                        value(json, "water"), value(json, "saturation"), new float[] {value(json, "grain"),
                        value(json, "fruit"), value(json, "vegetables"), value(json, "protein"), value(json, "dairy")},
                        value(json, "decay_modifier"));
                JsonObject ingredient = json.getAsJsonObject("ingredient");
                if (ingredient.has("tag")) {
                    for (Item item : ItemTags.create(new ResourceLocation(ingredient.get("tag").getAsString())).members()) {
                        FoodCapability.define(item, data, dynamic);
                    }
                } else {
                    FoodCapability.define(new ResourceLocation(ingredient.get("item").getAsString()), data, dynamic);
                }
            }
        }
    }

    private static float value(JsonObject json, String key) {
        // A missing key fails here, whereas TFC reads absent food values as their defaults.
        return json.get(key).getAsFloat();
    }

    // The JSON files under data/<ns>/<kind>/ by id (<ns>:<path without .json>), in path order.
    private static Map<ResourceLocation, JsonObject> files(Path root, String kind) throws IOException {
        Map<ResourceLocation, JsonObject> files = new LinkedHashMap<>();
        try (Stream<Path> namespaces = Files.list(root)) {
            for (Path namespace : namespaces.sorted().toList()) {
                Path folder = namespace.resolve(kind);
                if (!Files.isDirectory(folder)) continue;
                try (Stream<Path> walk = Files.walk(folder)) {
                    for (Path file : walk.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                        String path = folder.relativize(file).toString().replace('\\', '/');
                        try (Reader reader = Files.newBufferedReader(file)) {
                            files.put(new ResourceLocation(namespace.getFileName().toString(), path.substring(0, path.length() - 5)),
                                    JsonParser.parseReader(reader).getAsJsonObject());
                        }
                    }
                }
            }
        }
        return files;
    }
}
