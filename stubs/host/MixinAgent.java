// Stand-in for the game's mod loader applying mixins: a Java agent that boots Mixin with the mod's
// config and hands every loaded class to Mixin's transformer (host not served here; see README, stubs/).
package host;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class MixinAgent {
    public static final String CONFIG = "extradelighttfc.mixins.json";
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "com/llamalad7/", "org/objectweb/", "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/",
            "org/slf4j/", "com/google/", "it/unimi/", "org/jetbrains/", "host/"};
    private static final Set<String> APPLIED = ConcurrentHashMap.newKeySet();
    private static final Set<String> GENERATED = ConcurrentHashMap.newKeySet();
    private static Method defineClass;
    private static volatile boolean started;

    private MixinAgent() {}

    /** True once the agent has booted Mixin in this JVM. */
    public static boolean started() {return started;}

    /** Loads every mixin target (Mixin's audit) and returns the names of the mixins applied to them. */
    public static Set<String> audit() {
        MixinEnvironment.getCurrentEnvironment().audit();
        return new TreeSet<>(APPLIED);
    }

    // Mixin marks each member it merges into a target with the mixin's name.
    private static void recordApplied(byte[] target) {
        ClassNode node = new ClassNode();
        new ClassReader(target).accept(node, ClassReader.SKIP_CODE);
        for (MethodNode method : node.methods) {
            if (method.visibleAnnotations == null) continue;
            for (AnnotationNode annotation : method.visibleAnnotations) {
                if (!annotation.desc.endsWith("/MixinMerged;")) continue;
                for (int i = 0; i < annotation.values.size(); i += 2)
                    if ("mixin".equals(annotation.values.get(i))) APPLIED.add((String) annotation.values.get(i + 1));
            }
        }
    }

    private static void defineGenerated(ClassLoader loader, byte[] target) throws Exception {
        ClassReader reader = new ClassReader(target);
        char[] buffer = new char[reader.getMaxStringLength()];
        for (int i = 1; i < reader.getItemCount(); i++) {
            int offset = reader.getItem(i);
            if (offset == 0 || reader.readByte(offset - 1) != 7) continue; // CONSTANT_Class
            String inner = reader.readUTF8(offset, buffer);
            if (!inner.contains("$Anonymous$") || !GENERATED.add(inner)) continue;
            String name = inner.replace('/', '.');
            byte[] bytes = HostMixinService.transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name);
            defineClass.invoke(loader, name, bytes, 0, bytes.length);
        }
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.bootstrapService", HostMixinService.class.getName());
        System.setProperty("mixin.service", HostMixinService.class.getName());
        MixinBootstrap.init();
        Mixins.addConfiguration(CONFIG);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        MixinExtrasBootstrap.init();
        // Mixin generates classes of its own (a mixin's anonymous classes copied into the target):
        // the loader defines them as it defines the target, as the game's class loader does.
        instrumentation.redefineModule(Object.class.getModule(), Set.of(), Map.of(),
                Map.of("java.lang", Set.of(MixinAgent.class.getModule())), Set.of(), Map.of());
        defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
        defineClass.setAccessible(true);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (className == null || loader == null || GENERATED.contains(className)) return null;
                for (String prefix : SKIPPED) if (className.startsWith(prefix)) return null;
                String name = className.replace('/', '.');
                try {
                    byte[] out = HostMixinService.transformer.transformClassBytes(name, name, bytes);
                    if (out == bytes) return null;
                    defineGenerated(loader, out);
                    recordApplied(out);
                    return out;
                } catch (Throwable t) {
                    // The JVM would swallow this and load the class unchanged: crash as the game does.
                    System.err.println("Mixin failed on " + name + ":");
                    t.printStackTrace();
                    System.err.flush();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
        started = true;
    }
}
