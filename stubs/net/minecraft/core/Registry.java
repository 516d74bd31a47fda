// Stand-in.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
public record Registry<T>(Map<ResourceLocation, T> byKey) {
    public Registry() { this(new HashMap<>()); }
    public static <T> T register(Registry<? super T> registry, ResourceLocation key, T value) {
        // A repeated key silently overwrites here, while Minecraft's registries throw on a
        // duplicate key.
        registry.byKey.put(key, value);
        return value;
    }
    public ResourceLocation getKey(T value) { return byKey.keySet().stream().filter(key -> byKey.get(key).equals(value)).findFirst().orElse(null); }
    public T get(ResourceLocation key) { return byKey.get(key); }
    public Optional<T> getOptional(ResourceLocation key) { return Optional.ofNullable(get(key)); }
}
