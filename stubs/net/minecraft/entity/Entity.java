/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/**
 * Stub entity: crouching is a plain flag set by setSneaking, not Minecraft's pose check, and there
 * is no entity type.
 */
public class Entity {
    public World field_70170_p;
    private final UUID uuid = UUID.randomUUID();
    public double x, y, z;
    private boolean sneaking;

    public Entity(World world) { this.field_70170_p = world; }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public UUID func_110124_au() { return uuid; }

    public BlockPos func_233580_cy_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public void func_145747_a(ITextComponent message, UUID sender) {
    }

    public boolean func_225608_bj_() { return sneaking; }

    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

    public double func_70092_e(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }
}
