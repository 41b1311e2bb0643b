// Stand-in for Jade's plugin config (host not served here; see README, stubs/).
package snownee.jade.api.config;

public interface IPluginConfig {
}
