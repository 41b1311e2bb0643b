// Stand-in for the game's mod loader as a Mixin service: gives Mixin the classes and their bytecode
// from the class path (host not served here; see README, stubs/).
package host;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IMixinServiceBootstrap;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

public class HostMixinService extends MixinServiceAbstract
        implements IClassProvider, IClassBytecodeProvider, IMixinServiceBootstrap, IGlobalPropertyService {
    static volatile IMixinTransformer transformer;
    private static final Map<String, Object> PROPERTIES = new ConcurrentHashMap<>();
    private record Key(String name) implements IPropertyKey {}

    /**
     * Classes and resources come from the JVM's system class loader, not a separate transforming
     * game class loader as under the mod loader.
     */
    private static ClassLoader loader() {return ClassLoader.getSystemClassLoader();}

    @Override public String getName() {return "ExtraDelightTFC host";}
    @Override public boolean isValid() {return true;}
    @Override public String getServiceClassName() {return HostMixinService.class.getName();}
    @Override public void bootstrap() {}

    @Override
    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
        super.offer(internal);
    }

    @Override protected ILogger createLogger(String name) {return new LoggerAdapterConsole(name);}
    @Override public IClassProvider getClassProvider() {return this;}
    @Override public IClassBytecodeProvider getBytecodeProvider() {return this;}
    @Override public ITransformerProvider getTransformerProvider() {return null;}
    @Override public IClassTracker getClassTracker() {return null;}
    @Override public IMixinAuditTrail getAuditTrail() {return null;}
    @Override public Collection<String> getPlatformAgents() {return List.of();}
    @Override public IContainerHandle getPrimaryContainer() {return new ContainerHandleVirtual(getName());}
    @Override public InputStream getResourceAsStream(String name) {return loader().getResourceAsStream(name);}

    @Override public URL[] getClassPath() {return new URL[0];}
    @Override public Class<?> findClass(String name) throws ClassNotFoundException {return Class.forName(name, true, loader());}
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {return Class.forName(name, init, loader());}
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException {return Class.forName(name, init, loader());}

    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {return getClassNode(name, true, 0);}
    @Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {return getClassNode(name, runTransformers, 0);}
    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws ClassNotFoundException, IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, flags);
            return node;
        }
    }

    @Override public IPropertyKey resolveKey(String name) {return new Key(name);}
    @SuppressWarnings("unchecked")
    @Override public <T> T getProperty(IPropertyKey key) {return (T) PROPERTIES.get(((Key) key).name());}
    @Override public void setProperty(IPropertyKey key, Object value) {PROPERTIES.put(((Key) key).name(), value);}
    @SuppressWarnings("unchecked")
    @Override public <T> T getProperty(IPropertyKey key, T defaultValue) {return (T) PROPERTIES.getOrDefault(((Key) key).name(), defaultValue);}
    @Override public String getPropertyString(IPropertyKey key, String defaultValue) {return String.valueOf(PROPERTIES.getOrDefault(((Key) key).name(), defaultValue));}
}
