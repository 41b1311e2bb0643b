// Stand-in for TFC's IFood, the food capability of a stack (host not served here; see README, stubs/).
package net.dries007.tfc.common.capabilities.food;

import java.util.List;

public interface IFood {
    long getCreationDate();

    void setCreationDate(long creationDate);

    long getRottenDate();

    boolean isRotten();

    FoodData getData();

    List<FoodTrait> getTraits();

    void setNonDecaying();
}
