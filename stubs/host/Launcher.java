// Stand-in for the game's start and mod loader: boots the mod the way Forge does and prints what it saw (host not served here; see README, stubs/).
package host;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TagsUpdatedEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import java.nio.file.Path;
import java.util.*;
import java.util.stream.Collectors;

/*
 * Usage: Launcher [server] [firmalife] [data <folder>]
 *   server: dedicated server dist (default client); firmalife: FirmaLife counts as loaded;
 *   data <folder>: after loading, the data run writes every provider's files under <folder>.
 * boot(...) is the whole loading sequence; it runs once per JVM (registries are global), so each
 * test class boots in a JVM of its own (surefire reuseForks=false) with the mods it chooses.
 */
public class Launcher {
    public static final String MOD_CLASS = "com.qualanex.extradelighttfc.ExtraDelightTFC";
    // Host mods whose register(IEventBus) joins their deferred registers, in dependency order.
    private static final String[] HOST_MODS = {"net.dries007.tfc.TerraFirmaCraft", "vectorwing.farmersdelight.FarmersDelight",
            "com.qualanex.extradelight.ExtraDelight", "com.qualanex.survivorsdelight.SurvivorsDelight"};
    private static final String FIRMALIFE = "com.eerussianguy.firmalife.FirmaLife";

    // What a boot produced: the mod instance, its context and bus, and each tab's entries by tab id.
    public record Booted(boolean client, boolean firmaLife, Object mod, FMLJavaModLoadingContext context,
                         IEventBus modBus, Map<ResourceLocation, List<Item>> tabs) {}

    private static Booted booted;

    public static void main(String[] args) throws Exception {
        List<String> a = List.of(args);
        if (!MixinAgent.started()) throw new IllegalStateException("Start with the Mixin agent (-javaagent), see README"); // MIXIN AGENT CHECK (lead)
        Booted b = boot(!a.contains("server"), a.contains("firmalife"));
        int data = a.indexOf("data");
        if (data >= 0) {
            Path out = Path.of(a.get(data + 1));
            runData(b, out);
            System.out.println("data written under " + out.toAbsolutePath());
        }
        printSummary(b);
    }

    public static synchronized Booted boot(boolean client, boolean firmaLife) throws Exception {
        if (booted != null) {
            if (booted.client() != client || booted.firmaLife() != firmaLife)
                throw new IllegalStateException("Already booted as " + booted.client() + "/" + booted.firmaLife());
            return booted;
        }
        FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        Set<String> mods = new HashSet<>(Set.of("minecraft", "forge", "tfc", "farmersdelight", "extradelight",
                "survivorsdelight", "jade", "extradelighttfc"));
        if (firmaLife) mods.add("firmalife");
        ModList.get().setLoaded(mods);
        // Bootstrap: vanilla content registers itself when its holders load.
        for (String vanilla : List.of("net.minecraft.world.level.block.Blocks", "net.minecraft.world.level.material.Fluids",
                "net.minecraft.world.item.Items")) {
            Class.forName(vanilla, true, Launcher.class.getClassLoader());
        }

        IEventBus modBus = new EventBus();
        List<String> hosts = new ArrayList<>(List.of(HOST_MODS));
        if (firmaLife) hosts.add(FIRMALIFE);
        for (String host : hosts) {
            Class<?> c;
            try {
                c = Class.forName(host);
            } catch (ClassNotFoundException missing) {
                System.out.println("host mod not present: " + host);
                continue;
            }
            c.getMethod("register", IEventBus.class).invoke(null, modBus);
        }

        Class<?> modClass = Class.forName(MOD_CLASS);
        Mod annotation = modClass.getAnnotation(Mod.class);
        if (annotation == null) throw new IllegalStateException(MOD_CLASS + " has no @Mod");
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(annotation.value(), modBus);
        Object mod = modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);

        // Register step, registry by registry in vanilla order, each across all mods.
        for (ForgeRegistry<?> registry : ForgeRegistries.all()) modBus.post(new RegisterEvent(registry));

        setup(modBus, new FMLCommonSetupEvent());
        if (client) setup(modBus, new FMLClientSetupEvent());

        Map<ResourceLocation, List<Item>> tabs = new LinkedHashMap<>();
        IForgeRegistry<CreativeModeTab> tabRegistry = ForgeRegistries.byName(ResourceLocation.fromNamespaceAndPath("minecraft", "creative_mode_tab"), null);
        for (ResourceLocation id : tabRegistry.getKeys()) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tabRegistry.getValue(id));
            modBus.post(event);
            tabs.put(id, event.getEntries());
        }

        // The world loads the data packs: item tags and TFC's food definitions from the classpath.
        DataPacks.load(Launcher.class.getClassLoader());
        MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent());
        booted = new Booted(client, firmaLife, mod, context, modBus, Collections.unmodifiableMap(tabs));
        return booted;
    }

    private static void setup(IEventBus modBus, ParallelDispatchEvent event) {
        modBus.post(event);
        event.runEnqueuedWork();
    }

    // Forge's data run: GatherDataEvent on the mod bus, then every added provider writes under out.
    public static void runData(Booted b, Path out) {
        GatherDataEvent.runData(out, b.modBus()::post);
    }

    public static void printSummary(Booted b) {
        String modId = b.context().getModId();
        Set<String> mixins = MixinAgent.audit();
        System.out.println("dist " + FMLEnvironment.dist + ", firmalife loaded: " + ModList.get().isLoaded("firmalife")
                + ", mixins applied: " + mixins.size() + " " + mixins);
        printIds("blocks", ForgeRegistries.BLOCKS, modId);
        printIds("items", ForgeRegistries.ITEMS, modId);
        printIds("block entity types", ForgeRegistries.BLOCK_ENTITY_TYPES, modId);
        printIds("recipe serializers", ForgeRegistries.RECIPE_SERIALIZERS, modId);
        b.tabs().forEach((tab, items) -> System.out.println("tab " + tab + " (" + items.size() + "): "
                + items.stream().map(i -> String.valueOf(ForgeRegistries.ITEMS.getKey(i))).collect(Collectors.joining(", "))));
        for (ModConfig config : b.context().getConfigs()) {
            config.spec().getValues().forEach((path, value) -> System.out.println("config " + config.type() + " " + path + " = " + value.get()));
        }
    }

    private static void printIds(String what, IForgeRegistry<?> registry, String modId) {
        List<String> ids = registry.getKeys().stream().filter(id -> id.m_135827_().equals(modId)).map(ResourceLocation::toString).toList();
        System.out.println(modId + " " + what + " (" + ids.size() + "): " + String.join(", ", ids));
    }
}
