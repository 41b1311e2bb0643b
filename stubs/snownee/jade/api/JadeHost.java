// Stand-in for Jade's own side (host part): finds @WailaPlugin classes, keeps what they register and collects the tooltip lines for a looked-at block (host not served here; see README, stubs/).
package snownee.jade.api;

import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import snownee.jade.api.config.IPluginConfig;

public final class JadeHost implements IWailaClientRegistration {
    private record Entry(IBlockComponentProvider provider, Class<? extends Block> blockClass) {}

    private final List<Entry> providers = new ArrayList<>();

    @Override
    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass) {
        providers.add(new Entry(provider, blockClass));
    }

    // Scans a class folder or jar for classes annotated @WailaPlugin, as Jade finds plugins, and calls
    // each one's registerClient.
    public static JadeHost load(Path root, ClassLoader loader) throws Exception {
        JadeHost host = new JadeHost();
        List<String> plugins = new ArrayList<>();
        try (FileSystem fs = Files.isDirectory(root) ? null : FileSystems.newFileSystem(root);
             Stream<Path> files = Files.walk(fs == null ? root : fs.getPath("/"))) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                reader.accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        if (descriptor.equals("Lsnownee/jade/api/WailaPlugin;")) plugins.add(reader.getClassName().replace('/', '.'));
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
            }
        }
        for (String name : plugins) {
            ((IWailaPlugin) Class.forName(name, true, loader).getDeclaredConstructor().newInstance()).registerClient(host);
        }
        return host;
    }

    // The providers registered for this block's class.
    public List<IBlockComponentProvider> providersFor(Block block) {
        return providers.stream().filter(e -> e.blockClass.isInstance(block)).map(Entry::provider).toList();
    }

    // The lines shown when a player looks at the block at pos.
    public List<Component> tooltip(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        BlockEntity be = level.m_7702_(pos);
        BlockAccessor accessor = new BlockAccessor() {
            @Override public BlockState getBlockState() { return state; }
            @Override public BlockEntity getBlockEntity() { return be; }
        };
        IPluginConfig config = new IPluginConfig() {};
        List<Component> lines = new ArrayList<>();
        for (IBlockComponentProvider provider : providersFor(state.m_60734_())) {
            provider.appendTooltip(lines::add, accessor, config);
        }
        return lines;
    }
}
