// Stand-in for Forge's LanguageProvider: writes assets/<modid>/lang/<locale>.json (host not served here; see README, stubs/).
package net.minecraftforge.common.data;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class LanguageProvider implements DataProvider {
    /**
     * Entries are written in the order they were added; Forge's own LanguageProvider keeps them in
     * a TreeMap, so its file comes out sorted by key.
     */
    private final Map<String, String> data = new LinkedHashMap<>();
    private final PackOutput output;
    private final String modid;
    private final String locale;

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.output = output;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        data.clear();
        addTranslations();
        if (data.isEmpty()) return CompletableFuture.completedFuture(null);
        JsonObject json = new JsonObject();
        data.forEach(json::addProperty);
        return DataProvider.m_253162_(cache, json, output.m_245269_(PackOutput.Target.RESOURCE_PACK, "lang")
                .m_245731_(ResourceLocation.fromNamespaceAndPath(modid, locale)));
    }

    @Override public String m_6055_() { return "Languages: " + locale; }
    public void add(Block key, String name) { add(key.m_7705_(), name); }
    public void add(Item key, String name) { add(key.m_5524_(), name); }

    // A key given twice fails the run.
    public void add(String key, String value) {
        if (data.put(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
    }
}
