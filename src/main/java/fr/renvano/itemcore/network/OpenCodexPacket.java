package fr.renvano.itemcore.network;

import fr.renvano.itemcore.screen.CodexScreen;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Paquet qui ouvre l'écran du Codex côté client.
 */
public class OpenCodexPacket {

    /** Encodage minimal : rien à transmettre. */
    public static void encode(OpenCodexPacket msg, PacketBuffer buf) {
        // aucun champ
    }

    /** Décodage (aucun état). */
    public static OpenCodexPacket decode(PacketBuffer buf) {
        return new OpenCodexPacket();
    }

    /** Exécution côté client : ouvre l'écran Codex. */
    public static void handle(OpenCodexPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The lambda is queued on the client's main thread rather than run on the network thread,
        // so the screen is opened from there.
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.func_71410_x();
            mc.func_147108_a(new CodexScreen());
        });
        // The packet is marked handled as soon as the work is queued, before the screen actually
        // opens.
        ctx.get().setPacketHandled(true);
    }
}
