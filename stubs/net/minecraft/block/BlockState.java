/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.block;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block getBlock() { return block; }
}
