// Stand-in for Forge's FMLClientSetupEvent (host not served here; see README, stubs/).
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
