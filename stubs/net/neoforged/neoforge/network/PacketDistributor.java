// Stand-in.
package net.neoforged.neoforge.network;
import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.*;
public class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        // Calls the handler directly, with no encoding or network.
        PayloadRegistrar.SERVERBOUND.get(payload.type()).accept(payload, new IPayloadContext(Minecraft.getInstance().player));
    }
}
