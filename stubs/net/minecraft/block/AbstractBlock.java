/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    /**
     * The properties are dropped here; Minecraft's AbstractBlock keeps them to set hardness, sound
     * and the like.
     */
    public AbstractBlock(Properties properties) {
    }

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }

    public static class Properties {
        /** Material, hardness, tool and solidity play no part in the stand-in's world. */
        public static Properties func_200945_a(Material material) { return new Properties(); }

        public Properties func_200943_b(float hardnessAndResistance) { return this; }

        public Properties harvestTool(ToolType tool) { return this; }

        public Properties harvestLevel(int level) { return this; }

        public Properties func_235861_h_() { return this; }

        public Properties func_226896_b_() { return this; }
    }
}
