// Stand-in for Forge's ParallelDispatchEvent, base of the setup events (host not served here; see README, stubs/).
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

// Work enqueued during the event runs, in order, when the host calls runEnqueuedWork().
public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();
    private final List<CompletableFuture<Void>> futures = new ArrayList<>();

    public synchronized CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> future = new CompletableFuture<>();
        work.add(runnable);
        futures.add(future);
        return future;
    }

    // Host side: runs what was enqueued; the first failure is rethrown after completing its future.
    public synchronized void runEnqueuedWork() {
        for (int i = 0; i < work.size(); i++) {
            try {
                work.get(i).run();
                futures.get(i).complete(null);
            } catch (RuntimeException e) {
                futures.get(i).completeExceptionally(e);
                throw e;
            }
        }
        work.clear();
        futures.clear();
    }
}
