// Stand-in for Minecraft's CriterionTriggerInstance (host not served here; see README, stubs/).
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public interface CriterionTriggerInstance {
    // Host: the criterion as an advancement file writes it ("trigger" and "conditions").
    JsonObject toJson();
}
