// Stand-in.
package net.neoforged.neoforge.network.handling;
import java.util.concurrent.*;
import net.minecraft.world.entity.*;
/** An interface whose player() is a Player in the real API; Java 17 refuses `instanceof Player p` on a Player. */
public record IPayloadContext(Entity player) {
    /**
     * Runs at once on the calling thread.
     */
    public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, Runnable::run); }
}
