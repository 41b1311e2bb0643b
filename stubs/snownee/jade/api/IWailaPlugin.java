// Stand-in for Jade's plugin interface (host not served here; see README, stubs/).
package snownee.jade.api;

public interface IWailaPlugin {
    default void registerClient(IWailaClientRegistration registration) {
    }
}
