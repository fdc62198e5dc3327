/*
 * Creates the mod's network channel, named after ItemCore.MODID with path "main", and registers
 * OpenCodexPacket on it with its encode, decode and handle methods.
 */
package fr.renvano.itemcore.network;

import fr.renvano.itemcore.ItemCore;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/**
 * The mod's network channel; ItemCore.onCommonSetup registers its packets.
 */
public class ModNetwork {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both sides accept a peer only when its protocol string equals PROTOCOL_VERSION.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(ItemCore.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void registerPackets() {
        // Ids count up from 0 in call order, so both sides must register packets in the same
        // order.
        int id = 0;
        INSTANCE.registerMessage(id++, OpenCodexPacket.class,
                OpenCodexPacket::encode, OpenCodexPacket::decode, OpenCodexPacket::handle);
    }
}
