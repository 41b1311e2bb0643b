// Stand-in for Minecraft's PackOutput: where a data run's pack files go (host not served here; see README, stubs/).
package net.minecraft.data;

import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;

public class PackOutput {
    private final Path root;

    public PackOutput(Path root) { this.root = root; }

    // getOutputFolder
    public Path m_245114_() { return root; }
    public Path getOutputFolder(Target target) { return root.resolve(target.directory); }

    // createPathProvider: files under <root>/<data|assets>/<namespace>/<kind>/
    public PathProvider m_245269_(Target target, String kind) {
        return new PathProvider(getOutputFolder(target), kind);
    }

    public enum Target {
        DATA_PACK("data"),
        RESOURCE_PACK("assets");

        final String directory;

        Target(String directory) { this.directory = directory; }
    }

    public record PathProvider(Path root, String kind) {
        // json
        public Path m_245731_(ResourceLocation id) {
            return root.resolve(id.m_135827_()).resolve(kind).resolve(id.m_135815_() + ".json");
        }
    }
}
