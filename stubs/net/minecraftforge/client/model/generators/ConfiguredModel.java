// Stand-in for Forge's ConfiguredModel: a model with its rotation in a block state file (host not served here; see README, stubs/).
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;
import java.util.function.Function;

public record ConfiguredModel(ModelFile model, int rotationY, boolean uvLock) {
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.getLocation().toString());
        if (rotationY != 0) json.addProperty("y", rotationY);
        if (uvLock) json.addProperty("uvlock", true);
        return json;
    }

    // Builds one model and hands it to the owner on addModel().
    public static class Builder<T> {
        private final Function<ConfiguredModel, T> owner;
        private ModelFile model;
        private int rotationY;
        private boolean uvLock;

        Builder(Function<ConfiguredModel, T> owner) { this.owner = owner; }
        public Builder<T> modelFile(ModelFile model) { this.model = model; return this; }
        public Builder<T> rotationY(int rotationY) { this.rotationY = rotationY; return this; }
        public Builder<T> uvLock(boolean uvLock) { this.uvLock = uvLock; return this; }
        public T addModel() { return owner.apply(new ConfiguredModel(model, rotationY, uvLock)); }
    }
}
