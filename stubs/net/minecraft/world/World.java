/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

/** Blocks and tile entities by position, entities added, players, game time; the client's world when made remote. */
public class World implements IBlockReader {
    public final boolean field_72995_K;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    private final List<PlayerEntity> players = new ArrayList<>();
    private long gameTime;

    public World(boolean remote) { this.field_72995_K = remote; }

    public BlockState getBlockState(BlockPos pos) { return blocks.get(pos); }

    /** Places the block; a block with a tile entity gets a new one. */
    public void setBlockState(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        tileEntities.remove(pos);
        if (state.getBlock().hasTileEntity(state)) setTileEntity(pos, state.getBlock().createTileEntity(state, this));
    }

    public void removeBlock(BlockPos pos) {
        blocks.remove(pos);
        tileEntities.remove(pos);
    }

    public void setTileEntity(BlockPos pos, TileEntity te) {
        te.setWorldAndPos(this, pos);
        tileEntities.put(pos, te);
    }

    @Override public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

    public boolean func_217376_c(Entity entity) { return entities.add(entity); }

    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public long func_82737_E() { return gameTime; }

    public MinecraftServer func_73046_m() { return null; }

    public void addPlayer(PlayerEntity player) { players.add(player); }

    public PlayerEntity func_217371_b(UUID uuid) {
        for (PlayerEntity p : players) {
            if (p.func_110124_au().equals(uuid)) return p;
        }
        return null;
    }

    /** One game tick: time moves on and every tickable tile entity ticks. */
    public void tick() {
        gameTime++;
        for (TileEntity te : new ArrayList<>(tileEntities.values())) {
            if (te instanceof ITickableTileEntity) ((ITickableTileEntity) te).func_73660_a();
        }
    }
}
