/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.block;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class Block extends AbstractBlock implements IItemProvider {
    private final BlockState defaultState = new BlockState(this);

    public Block(Properties properties) { super(properties); }

    public BlockState getDefaultState() { return defaultState; }

    public boolean hasTileEntity(BlockState state) { return false; }

    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return null; }

    /**
     * Empty in this stub; Minecraft's version plays the block's break particles and sound.
     */
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
    }

    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        if (world.field_72995_K || stack.func_190926_b()) return;
        // Always the exact centre with no game-rule check; Minecraft offsets randomly and honours
        // doTileDrops.
        ItemEntity entity = new ItemEntity(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack);
        entity.func_174869_p();
        world.func_217376_c(entity);
    }

    @Override public Item func_199767_j() { return BlockItem.BLOCK_TO_ITEM.getOrDefault(this, Items.field_190931_a); }

    public String getTranslationKey() {
        return "block." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a();
    }

    @Override public String toString() { return String.valueOf(getRegistryName()); }
}
