/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.util;

import java.util.function.BiFunction;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IWorldPosCallable {
    <T> T apply(BiFunction<World, BlockPos, T> function, T orElse);

    static IWorldPosCallable func_221488_a(World world, BlockPos pos) {
        return new IWorldPosCallable() {
            @Override public <T> T apply(BiFunction<World, BlockPos, T> function, T orElse) {
                return function.apply(world, pos);
            }
        };
    }
}
