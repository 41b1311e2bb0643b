// Stand-in for TFC's IHeat, the heat capability of a stack (host not served here; see README, stubs/).
package net.dries007.tfc.common.capabilities.heat;

public interface IHeat {
    float getTemperature();

    void setTemperature(float temperature);

    float getHeatCapacity();
}
