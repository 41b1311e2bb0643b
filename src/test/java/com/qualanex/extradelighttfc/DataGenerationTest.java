/*
 * Checks the mod's data generation by running it once into a temporary directory and reading
 * sample JSON outputs back. The samples cover blockstates, item models, both lang files, tags,
 * recipes from each builder, loot tables and TFC data files. Each check parses one file with json
 * and reads one value, or searches its compact text. A second test opens the built mod jar beside
 * the compiled classes and looks for a few generated entries.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.jar.JarFile;

import host.Launcher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenerationTest {
    /**
     * Static, so one directory serves the class, and writesEveryProvidersFiles fills it.
     */
    @TempDir
    static Path out;

    private static JsonObject json(String path) throws Exception {
        // Paths are relative to out. A file that was not generated makes readString throw, which
        // fails the test.
        return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
    }

    private static String text(JsonElement element) {
        // Gives compact JSON, so contains checks can match quoted pairs such as "age":"7" exactly.
        return element.toString();
    }

    // One data run writes the files of every provider the mod adds.
    @Test
    void writesEveryProvidersFiles() throws Exception {
        Launcher.runData(Launcher.boot(true, true), out);
        String assets = "assets/extradelighttfc/", data = "data/extradelighttfc/";

        // The east-facing variant is turned 90 degrees about y.
        assertEquals(90, json(assets + "blockstates/oak_step_stool.json").getAsJsonObject("variants")
                .getAsJsonObject("facing=east").get("y").getAsInt());
        assertEquals("extradelighttfc:block/oak_molded_red_wallpaper_top", json(assets + "blockstates/oak_molded_red_wallpaper.json")
                .getAsJsonObject("variants").getAsJsonObject("half=up").get("model").getAsString());
        assertEquals("extradelighttfc:item/spoon/copper", json(assets + "models/item/spoon/copper.json")
                .getAsJsonObject("textures").get("layer0").getAsString());
        // The texture is a source resource, not generated. The relative path resolves against the
        // working directory, so the test has to run from the project root.
        assertTrue(Files.exists(Path.of("src/main/resources", assets, "textures/item/spoon/copper.png")));
        assertEquals("Oak Sink", json(assets + "lang/en_us.json").get("block.extradelighttfc.oak_sink").getAsString());
        assertEquals("橡木水槽", json(assets + "lang/zh_tw.json").get("block.extradelighttfc.oak_sink").getAsString());

        // Mod blocks are added to tags under the minecraft namespace, not the mod's own.
        assertTrue(text(json("data/minecraft/tags/items/wooden_fences.json")).contains("extradelighttfc:oak_dried_corn_fence"));
        assertTrue(text(json("data/minecraft/tags/blocks/mineable/axe.json")).contains("extradelighttfc:oak_sink"));
        // Compared as exact text, so the order of the two fluids matters.
        assertEquals("[\"extradelight:oil\",\"tfc:olive_oil\"]", text(json(data + "tags/fluids/mixing_oils.json").get("values")));

        // The provider's own recipes and the six builders it hands its consumer to.
        assertEquals("minecraft:crafting_shaped", json(data + "recipes/juicer.json").get("type").getAsString());
        assertEquals("farmersdelight:cutting", json(data + "recipes/cutting/sliced_tomato.json").get("type").getAsString());
        assertEquals("extradelight:mixing_bowl", json(data + "recipes/mixing/aioli_cheaty.json").get("type").getAsString());
        assertEquals(8, json(data + "recipes/mortar/agar_agar.json").get("grinds").getAsInt());
        assertEquals("tfc:anvil", json(data + "recipes/anvil/spoon/copper.json").get("type").getAsString());
        assertEquals("tfc:heating", json(data + "recipes/heating/popcorn.json").get("type").getAsString());
        assertEquals("minecraft:crafting_shapeless", json(data + "recipes/decorations/oak_counter_cabinet.json").get("type").getAsString());
        assertEquals("extradelight:dough_shaping", json(data + "recipes/dough_shaping/gingerbread_alex.json").get("type").getAsString());
        JsonObject flOven = json(data + "recipes/baking/fl_oven/apple.json");
        // The forge:mod_loaded condition keeps this baking recipe from loading unless firmalife is
        // present.
        assertEquals("{\"type\":\"forge:mod_loaded\",\"modid\":\"firmalife\"}", text(flOven.getAsJsonArray("conditions").get(0)));

        // Reads the name of the first entry of the first pool.
        assertEquals("tfc:powder/salt", json(data + "loot_tables/evaporator/salt.json").getAsJsonArray("pools").get(0)
                .getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
        // The maize crop loot refers to the age 7 block state.
        assertTrue(text(json("data/tfc/loot_tables/blocks/crop/maize.json")).contains("\"age\":\"7\""));
        assertTrue(text(json("data/extradelight/loot_tables/shucked_corn.json")).contains("extradelight:corn_husk"));
        assertTrue(text(json(data + "loot_tables/blocks/oak_sink.json")).contains("\"name\":\"extradelighttfc:oak_sink\""));

        assertEquals(5, json(data + "tfc/drinkables/mayo.json").get("thirst").getAsInt());
        assertEquals(1.0, json(data + "tfc/item_heats/cookies.json").get("heat_capacity").getAsDouble());
        // This food file is written into the survivorsdelight namespace, with the dynamic type.
        assertEquals("dynamic", json("data/survivorsdelight/tfc/food_items/cut/raw_pasta.json").get("type").getAsString());
        assertEquals(4, json(data + "tfc/food_items/popcorn.json").get("hunger").getAsInt());
    }

    // The build's data run puts the generated data and assets into the mod jar, beside the mod's own resources.
    @Test
    void jarHoldsGeneratedData() throws Exception {
        // Turns the code source of the compiled classes into a path. The jar is looked for in the
        // same parent directory.
        Path classes = Path.of(ExtraDelightTFC.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (JarFile jar = new JarFile(classes.resolveSibling("extradelighttfc.jar").toFile())) {
            for (String entry : List.of("data/extradelighttfc/tfc/food_items/dynamic_food.json", "data/extradelighttfc/tags/items/dynamic_food.json",
                    "data/extradelighttfc/recipes/juicer.json", "assets/extradelighttfc/lang/en_us.json")) {
                // The entry name is the failure message, so a miss names the absent entry.
                assertNotNull(jar.getEntry(entry), entry);
            }
        }
    }
}
