/*
 * Block that carries a CoreProcessorTileEntity and handles player interaction against it. Sneaking
 * with an empty hand or a same-type core takes the installed core out, an empty hand opens the
 * GUI, holding a core inserts one, and any other click reports the installed core and its recipe
 * in chat. Breaking the block by a player drops a copy of every non-empty tile entity slot before
 * the default break handling.
 */
package fr.renvano.itemcore.block;

import fr.renvano.itemcore.item.core.ItemCoreItem;
import fr.renvano.itemcore.recipe.coreprocessor.CoreProcessorRecipe;
import fr.renvano.itemcore.tileentity.CoreProcessorTileEntity;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class CoreProcessorBlock extends Block {

    public CoreProcessorBlock(AbstractBlock.Properties props) {
        super(props);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    /**
     * Each placed block gets its own new CoreProcessorTileEntity.
     */
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new CoreProcessorTileEntity();
    }

    /**
     * Checks run in a fixed order and the first match returns; every path, including the early
     * exit and a missing tile entity, returns SUCCESS.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos,
                                           PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        if (world.field_72995_K) return ActionResultType.SUCCESS;

        TileEntity te = world.func_175625_s(pos);
        // A missing or different tile entity at pos is ignored but still reported as success.
        if (!(te instanceof CoreProcessorTileEntity)) return ActionResultType.SUCCESS;
        CoreProcessorTileEntity processor = (CoreProcessorTileEntity) te;

        ItemStack held = player.func_184586_b(hand);
        // Slot 0 is the core slot; the container maps its input slot to the same index.
        ItemStack coreSlot = processor.func_70301_a(0);

        // SHIFT-clique droit pour enlever le cœur
        if (player.func_225608_bj_() && !coreSlot.func_190926_b()) {
            // Removal needs an empty hand or a core of the same type as the installed one. Holding
            // a core of another type falls through, so the insert branch below then reports that a
            // core is already present.
            if (held.func_190926_b() || (
                    held.func_77973_b() instanceof ItemCoreItem &&
                            ItemCoreItem.getType(held).equals(ItemCoreItem.getType(coreSlot))
            )) {
                // The copy is taken before the slot is cleared; if the player's inventory cannot
                // take it, the stack is dropped at the block.
                ItemStack toGive = coreSlot.func_77946_l();
                processor.func_70299_a(0, ItemStack.field_190927_a);
                processor.func_70296_d();
                if (!player.func_191521_c(toGive)) {
                    Block.func_180635_a(world, pos, toGive);
                }
                player.func_145747_a(
                        new TranslationTextComponent("message.itemcore.core_removed"),
                        player.func_110124_au()
                );
                return ActionResultType.SUCCESS;
            }
        }

        // clic droit simple : ouvrir le GUI
        if (held.func_190926_b() && !player.func_225608_bj_()) {
            // passe le TE déjà instancié en tant que INamedContainerProvider
            NetworkHooks.openGui((ServerPlayerEntity) player, processor, pos);
            return ActionResultType.SUCCESS;
        }

        // insertion d'un cœur
        if (held.func_77973_b() instanceof ItemCoreItem) {
            // Only one core fits; a second one is refused with a message and the held stack is
            // left untouched.
            if (!coreSlot.func_190926_b()) {
                player.func_145747_a(
                        new TranslationTextComponent("message.itemcore.core_already_present"),
                        player.func_110124_au()
                );
                return ActionResultType.SUCCESS;
            }
            // Takes one item off the held stack, so a stack of 3 cores leaves 2 in hand and the
            // slot holds 1.
            ItemStack inserted = held.func_77979_a(1);
            processor.func_70299_a(0, inserted);
            processor.func_70296_d();
            player.func_145747_a(
                    new TranslationTextComponent("message.itemcore.core_inserted"),
                    player.func_110124_au()
            );
            return ActionResultType.SUCCESS;
        }

        // feedback si déjà un cœur présent
        if (!coreSlot.func_190926_b() && coreSlot.func_77973_b() instanceof ItemCoreItem) {
            // Reached when the hand holds something that is not a core; the reply names the core
            // type, then either the recipe output name and count found by findRecipe or a
            // no-recipe message.
            String coreType = ItemCoreItem.getType(coreSlot);
            player.func_145747_a(
                    new TranslationTextComponent("message.itemcore.core_present", coreType),
                    player.func_110124_au()
            );
            CoreProcessorRecipe recipe = processor.findRecipe(coreSlot);
            if (recipe != null) {
                ItemStack output = recipe.func_77571_b();
                player.func_145747_a(
                        new TranslationTextComponent(
                                "message.itemcore.recipe_result",
                                output.func_200301_q(), output.func_190916_E()
                        ),
                        player.func_110124_au()
                );
            } else {
                player.func_145747_a(
                        new TranslationTextComponent("message.itemcore.no_recipe"),
                        player.func_110124_au()
                );
            }
        }

        return ActionResultType.SUCCESS;
    }

    /**
     * Drops copies of all non-empty slots at the block position, then always defers to the
     * superclass.
     */
    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        if (!world.field_72995_K) {
            TileEntity te = world.func_175625_s(pos);
            if (te instanceof CoreProcessorTileEntity) {
                CoreProcessorTileEntity processor = (CoreProcessorTileEntity) te;
                for (int i = 0; i < processor.func_70302_i_(); i++) {
                    ItemStack stack = processor.func_70301_a(i);
                    if (!stack.func_190926_b()) {
                        Block.func_180635_a(world, pos, stack.func_77946_l());
                    }
                }
            }
        }
        super.func_176208_a(world, pos, state, player);
    }
}
