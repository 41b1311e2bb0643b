// Stand-in for Forge's Capability, a typed key for what a provider exposes (host not served here; see README, stubs/).
package net.minecraftforge.common.capabilities;

// Host side: made with a name (the game makes them from tokens); compared by identity.
public final class Capability<T> {
    private final String name;

    public Capability(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    @Override
    public String toString() { return "Capability[" + name + "]"; }
}
