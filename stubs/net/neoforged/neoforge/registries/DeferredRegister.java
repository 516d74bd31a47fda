// Stand-in.
package net.neoforged.neoforge.registries;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;
public record DeferredRegister<T>(Registry<T> registry, String namespace, Map<ResourceLocation, Supplier<? extends T>> entries) {
    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) { return new DeferredRegister<>(registry, namespace, new LinkedHashMap<>()); }
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
        entries.put(id, factory);
        return new DeferredHolder<>(registry, id);
    }
    /**
     * Registers at once, unlike NeoForge, which waits for the bus's RegisterEvent.
     */
    public void register(IEventBus bus) { entries.forEach((id, factory) -> Registry.register(registry, id, factory.get())); }
}
