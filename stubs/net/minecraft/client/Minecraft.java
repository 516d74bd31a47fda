// Stand-in.
package net.minecraft.client;
import net.minecraft.client.gui.screens.*;
import net.minecraft.world.entity.player.*;
/** One process plays client and integrated server: the client's player is the server's. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public Player player;
    public Screen screen;
    public static Minecraft getInstance() { return INSTANCE; }
}
