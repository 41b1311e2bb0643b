// Stand-in for Forge's event bus implementation (host not served here; see README, stubs/).
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.*;

import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

/*
 * Dispatch: a posted event reaches every listener whose event type it is an instance of, by
 * priority (HIGHEST first), then in registration order.
 * Finding a listener's event type: a Consumer<E> written as a lambda or method reference carries
 * no E at run time, so the bus reads it where the listener is added. addListener walks the stack
 * to its caller, reads the caller's class file with ASM and finds, on the calling line, the
 * addListener call whose argument just before it is a LambdaMetafactory invokedynamic; that
 * invokedynamic's instantiated type (E)V names E. A Consumer that is a named class gives E through
 * its generic interface. Anything else (a Consumer held in a variable) fails loudly.
 */
public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, Class<?> type, Consumer<Object> consumer) {}

    private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, consumer);
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        listeners.add(new Listener(priority, eventType(consumer), (Consumer<Object>) (Consumer<?>) consumer));
        listeners.sort(Comparator.comparing(Listener::priority)); // stable: keeps registration order
    }

    @Override
    public void post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = List.copyOf(listeners);
        }
        for (Listener l : snapshot) {
            if (l.type().isInstance(event)) l.consumer().accept(event);
        }
    }

    static Class<?> eventType(Object consumer) {
        Class<?> c = consumer.getClass();
        if (!c.isHidden() && !c.isSynthetic()) {
            for (java.lang.reflect.Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType p && p.getRawType() == Consumer.class
                        && p.getActualTypeArguments()[0] instanceof Class<?> e) return e;
            }
        }
        StackWalker.StackFrame f = WALKER.walk(s -> s.filter(fr -> !IEventBus.class.isAssignableFrom(fr.getDeclaringClass()))
                .findFirst()).orElseThrow();
        Class<?> found = null;
        try (InputStream in = f.getDeclaringClass().getClassLoader()
                .getResourceAsStream(f.getClassName().replace('.', '/') + ".class")) {
            ClassNode node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, 0);
            for (MethodNode m : node.methods) {
                if (!m.name.equals(f.getMethodName()) || !m.desc.equals(f.getDescriptor())) continue;
                int line = -1;
                AbstractInsnNode prev = null;
                for (AbstractInsnNode insn : m.instructions) {
                    if (insn instanceof LineNumberNode ln) line = ln.line;
                    if (insn.getOpcode() < 0) continue;
                    if (insn instanceof MethodInsnNode call && call.name.equals("addListener") && line == f.getLineNumber()
                            && prev instanceof InvokeDynamicInsnNode indy
                            && indy.bsm.getOwner().equals("java/lang/invoke/LambdaMetafactory")) {
                        Type arg = ((Type) indy.bsmArgs[2]).getArgumentTypes()[0];
                        Class<?> e = Class.forName(arg.getClassName(), false, f.getDeclaringClass().getClassLoader());
                        if (found != null && found != e) throw new IllegalStateException("Two listeners on one line: " + f);
                        found = e;
                    }
                    prev = insn;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the listener's event type at " + f, e);
        }
        if (found == null) throw new IllegalStateException("Cannot find the listener's event type at " + f);
        return found;
    }
}
