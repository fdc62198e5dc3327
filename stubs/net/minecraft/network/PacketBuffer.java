/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;

/** Bytes written in order, then read back in the same order. */
public class PacketBuffer {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private DataInputStream in() {
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }

    private interface IOAction<T> {
        T run() throws IOException;
    }

    private static <T> T io(IOAction<T> action) {
        try {
            return action.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public PacketBuffer writeInt(int value) {
        io(() -> { out.writeInt(value); return null; });
        return this;
    }

    public int readInt() { return io(() -> in().readInt()); }

    public PacketBuffer func_180714_a(String value) {
        io(() -> { out.writeUTF(value); return null; });
        return this;
    }

    public String func_150789_c(int maxLength) {
        String value = io(() -> in().readUTF());
        if (value.length() > maxLength) throw new IllegalStateException("String longer than " + maxLength);
        return value;
    }

    /**
     * Sends only the registry name and count, ignoring the tag and limitedTag, unlike Minecraft,
     * which also sends the stack's NBT.
     */
    public PacketBuffer writeItemStack(ItemStack stack, boolean limitedTag) {
        func_180714_a(stack.func_190926_b() ? "" : String.valueOf(stack.func_77973_b().getRegistryName()));
        return writeInt(stack.func_190916_E());
    }

    public ItemStack func_150791_c() {
        String id = func_150789_c(32767);
        int count = readInt();
        if (id.isEmpty()) return ItemStack.field_190927_a;
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), count);
    }

    public PacketBuffer writeBlockPos(BlockPos pos) {
        // Writes three ints, unlike Minecraft, which packs the position into one long.
        return writeInt(pos.func_177958_n()).writeInt(pos.func_177956_o()).writeInt(pos.func_177952_p());
    }

    public BlockPos func_179259_c() { return new BlockPos(readInt(), readInt(), readInt()); }
}
