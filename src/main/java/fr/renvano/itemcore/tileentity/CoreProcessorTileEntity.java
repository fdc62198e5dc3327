/*
 * Runs a server-side machine that turns a core item in slot 0 into recipe output in slot 1, with
 * slots 2 to 5 holding speed, production, output and void upgrades. Each tick it looks up the
 * core's recipe and advances progress toward a speed-adjusted time. When that time is reached it
 * adds the multiplied output to the output slot, and drops or discards whatever does not fit.
 * Every 20 ticks that have a recipe it can push part of the output into an item handler directly
 * below. Slots and progress reach menus through the inventory methods and a two-value IIntArray.
 * They are also written to NBT, and that same NBT serves as the client sync tag and update packet.
 */
package fr.renvano.itemcore.tileentity;

import fr.renvano.itemcore.container.CoreProcessorContainer;
import fr.renvano.itemcore.item.core.ItemCoreItem;
import fr.renvano.itemcore.item.upgrade.ItemUpgrade;
import fr.renvano.itemcore.item.upgrade.ProcessorUpgrade;
import fr.renvano.itemcore.recipe.CoreProcessorRecipeLoader;
import fr.renvano.itemcore.recipe.coreprocessor.CoreProcessorRecipe;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.IIntArray;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

public class CoreProcessorTileEntity extends TileEntity
        implements ITickableTileEntity, ISidedInventory, INamedContainerProvider {

    /* ----------------------------------------------------------------------- */
    /* Slots */
    private ItemStack coreSlot          = ItemStack.field_190927_a;
    private ItemStack outputSlot        = ItemStack.field_190927_a;

    /**
     * Inventory indexes 2 to 5. An upgrade counts only when it is an ItemUpgrade whose type
     * matches the slot it sits in.
     */
    private ItemStack speedUpgradeSlot  = ItemStack.field_190927_a;
    private ItemStack prodUpgradeSlot   = ItemStack.field_190927_a;
    private ItemStack outUpgradeSlot    = ItemStack.field_190927_a;
    private ItemStack voidUpgradeSlot   = ItemStack.field_190927_a;

    /* ----------------------------------------------------------------------- */
    /* Progress */
    private int progress = 0;
    /**
     * Recomputed from the recipe on each tick and never written to NBT, so it stays 0 after
     * loading until the next server tick that finds a recipe.
     */
    private int maxProgress = 0;

    /**
     * Counts only ticks on which a recipe was found. It is reset when the core slot empties, but
     * keeps its count while no recipe matches.
     */
    private int autoOutputTick = 0;
    private static final int AUTO_OUTPUT_INTERVAL = 20; // 1 sec

    /**
     * Index 0 maps to progress and index 1 to maxProgress. Other indexes read 0 and writes to them
     * are ignored. The setter lets values synced by the menu land directly in these fields.
     */
    private final IIntArray containerData = new IIntArray() {
        @Override
        public int func_221476_a(int index) {
            switch (index) {
                case 0: return progress;
                case 1: return maxProgress;
                default: return 0;
            }
        }

        @Override
        public void func_221477_a(int index, int value) {
            switch (index) {
                case 0: progress = value; break;
                case 1: maxProgress = value; break;
            }
        }

        @Override
        public int func_221478_a() {
            return 2;
        }
    };

    /**
     * Returns the live array rather than a snapshot, so readers always see the fields the tick
     * loop updates.
     */
    public IIntArray getContainerData() {
        return containerData;
    }

    /* ----------------------------------------------------------------------- */
    public CoreProcessorTileEntity() {
        // Resolves the registered type at construction time, so instances can only be created once
        // that registry entry exists.
        super(ModTileEntities.CORE_PROCESSOR_TILE.get());
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new StringTextComponent("Core Processor");
    }

    @Override
    public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity player) {
        // Every menu opened on this block uses this tile entity itself as its inventory.
        return new CoreProcessorContainer(windowId, playerInventory, this);
    }


    public int getProgress() {
        return progress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public ItemStack getSpeedUpgrade() { return speedUpgradeSlot; }

    public ItemStack getProdUpgrade() { return prodUpgradeSlot; }

    /* ----------------------------------------------------------------------- */
    private boolean hasOutputUpgrade() {
        // True only if slot 4 holds an ItemUpgrade of type OUTPUT. Any other upgrade type placed
        // there is ignored.
        return !outUpgradeSlot.func_190926_b() &&
                outUpgradeSlot.func_77973_b() instanceof ItemUpgrade &&
                ((ItemUpgrade) outUpgradeSlot.func_77973_b())
                        .getUpgrade() == ProcessorUpgrade.OUTPUT;
    }

    /* ----------------------------------------------------------------------- */
    // Void upgrade
    private boolean hasVoidUpgrade() {
        // True only if slot 5 holds an ItemUpgrade of type VOID.
        return !voidUpgradeSlot.func_190926_b() &&
                voidUpgradeSlot.func_77973_b() instanceof ItemUpgrade &&
                ((ItemUpgrade) voidUpgradeSlot.func_77973_b())
                        .getUpgrade() == ProcessorUpgrade.VOID;
    }

    /* ----------------------------------------------------------------------- */

    private void handleOverflow(ItemStack stack) {
        // Surplus is destroyed when the void upgrade is present and otherwise dropped above the
        // block. Empty stacks are ignored.
        if (stack.func_190926_b()) return;

        if (hasVoidUpgrade()) {
            // Jette tout
            return;
        }

        dropItemAbove(stack);
    }

    /* ----------------------------------------------------------------------- */
    @Override
    public void func_73660_a() {
        // All processing happens on the server; clients only display state that reaches them
        // through syncing.
        if (field_145850_b == null || field_145850_b.field_72995_K) return;

        /* ---------- Aucun core ---------- */
        if (coreSlot.func_190926_b()) {
            // Taking the core out restarts both the craft and the auto-output timer. maxProgress
            // keeps its last value.
            progress = 0;
            autoOutputTick = 0;
            return;
        }

        /* ---------- Recherche recette ---------- */
        CoreProcessorRecipe recipe = findRecipe(coreSlot);
        // A core with no recipe loses its progress. autoOutputTick is left alone, so output timing
        // pauses instead of restarting.
        if (recipe == null) {
            progress = 0;
            maxProgress = 0;
            return;
        }

        // Recomputed every tick, so adding or removing a speed upgrade mid-craft takes effect at
        // once. If progress already exceeds the new time, output is produced on this same tick.
        maxProgress = getEffectiveProcessTime(recipe);
        progress++;

        /* ---------- Production ---------- */
        if (progress >= maxProgress) {
            produceOutput(recipe);
            spawnProcessingParticles(recipe);
            // Progress beyond maxProgress is discarded rather than carried into the next craft.
            progress = 0;
        }

        /* ---------- Auto output ---------- */
        autoOutputTick++;
        // Example: with a recipe present throughout, an output push is attempted on every 20th
        // tick.
        if (autoOutputTick >= AUTO_OUTPUT_INTERVAL) {
            autoOutputTick = 0;
            tryAutoOutputDown();
        }
    }

    /* ----------------------------------------------------------------------- */
    private void produceOutput(CoreProcessorRecipe recipe) {
        ItemStack baseOutput = recipe.func_77571_b();
        int multiplier = getProductionMultiplier();
        // Example: a recipe count of 4 with multiplier 3 gives 12 items. A count of 32 with
        // multiplier 4 gives 128, which is clamped to 64 on the next lines.
        int itemNb = baseOutput.func_190916_E() * multiplier;

        // Works on a copy so the recipe's own result stack stays unchanged.
        ItemStack output = baseOutput.func_77946_l();
        output.func_190920_e(Math.min(itemNb, 64));

        // An empty output slot takes the batch up to the item's stack limit; the rest goes to
        // handleOverflow.
        if (outputSlot.func_190926_b()) {
            // The split moves up to the item's stack limit into the slot and leaves the remainder
            // in output. Example: 32 items that stack to 16 put 16 in the slot and send 16 to
            // handleOverflow; with a limit of 64 nothing is left over.
            outputSlot = output.func_77979_a(output.func_77976_d());
            handleOverflow(output);
        } else if (ItemStack.func_179545_c(outputSlot, output)) {
            int space = outputSlot.func_77976_d() - outputSlot.func_190916_E();
            if (space > 0) {
                int toAdd = Math.min(space, output.func_190916_E());
                outputSlot.func_190917_f(toAdd);

                int leftover = output.func_190916_E() - toAdd;
                if (leftover > 0) {
                    // The leftover is rebuilt as a new stack of the same item with the leftover
                    // count.
                    handleOverflow(new ItemStack(output.func_77973_b(), leftover));
                }
            } else {
                // A full matching slot sends the whole batch to overflow, where the void upgrade
                // can discard it.
                handleOverflow(output);
            }
        } else {
            // A different item already in the slot means the batch is dropped above the block,
            // even with a void upgrade fitted.
            dropItemAbove(output);
        }

        // Marks the tile for saving after every craft, whichever path the batch took.
        func_70296_d();
    }

    private int getOutputAmount() {
        // Gives how many items one push may move. That is the OUTPUT type's tier value for the
        // upgrade's tier, or 0 when slot 4 holds no output upgrade.
        if (outUpgradeSlot.func_190926_b()) return 0;

        if (outUpgradeSlot.func_77973_b() instanceof ItemUpgrade) {
            ItemUpgrade upgrade = (ItemUpgrade) outUpgradeSlot.func_77973_b();
            if (upgrade.getUpgrade() == ProcessorUpgrade.OUTPUT) {
                return ProcessorUpgrade.OUTPUT.getTierValue(upgrade.getTier());
            }
        }
        return 0;
    }

    /* ----------------------------------------------------------------------- */
    private void tryAutoOutputDown() {
        // Each guard ends the attempt silently, and nothing is retried before the next 20-tick
        // interval.
        if (field_145850_b == null || field_145850_b.field_72995_K) return;
        if (!hasOutputUpgrade()) return;
        if (outputSlot.func_190926_b()) return;

        int amount = getOutputAmount();
        if (amount <= 0) return;

        // Only the block directly below is used, and its handler is requested for its top face.
        BlockPos below = field_174879_c.func_177977_b();
        TileEntity teBelow = field_145850_b.func_175625_s(below);
        if (teBelow == null) return;

        teBelow.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP)
                .ifPresent(handler -> {
                    // Offers a copy of at most amount items, so the slot changes only by what the
                    // handler actually accepts.
                    ItemStack toInsert = outputSlot.func_77946_l();
                    toInsert.func_190920_e(Math.min(amount, toInsert.func_190916_E()));

                    // Inserts for real rather than simulating, and returns whatever did not fit.
                    ItemStack remaining = ItemHandlerHelper.insertItem(handler, toInsert, false);

                    // Example: with amount 8 and 20 in the slot, 8 are offered; if 3 come back, 5
                    // are removed from the slot.
                    int inserted = toInsert.func_190916_E() - remaining.func_190916_E();

                    if (inserted > 0) {
                        outputSlot.func_190918_g(inserted);
                        if (outputSlot.func_190926_b()) {
                            // Replaces the drained stack with the shared empty stack.
                            outputSlot = ItemStack.field_190927_a;
                        }
                        func_70296_d();
                    }
                });
    }


    /* ----------------------------------------------------------------------- */
    private int getUpgradeTier(int slot, ProcessorUpgrade type) {
        // Reads the slot through the inventory accessor. It returns the tier only for an
        // ItemUpgrade of the requested type, so a mismatched upgrade counts as tier 0.
        ItemStack stack = func_70301_a(slot);
        if (stack.func_77973_b() instanceof ItemUpgrade) {
            ItemUpgrade upgrade = (ItemUpgrade) stack.func_77973_b();
            if (upgrade.getUpgrade() == type) {
                return upgrade.getTier();
            }
        }
        return 0;
    }

    /* ----------------------------------------------------------------------- */
    private int getEffectiveProcessTime(CoreProcessorRecipe recipe) {
        int baseTime = recipe.getProcessTime();

        int tier = getUpgradeTier(2, ProcessorUpgrade.SPEED);
        // With no speed upgrade in slot 2, the recipe's own time is used unchanged.
        if (tier <= 0) return baseTime;

        // Example: a base time of 200 with a tier value of 4 gives 50 ticks. A base of 3 divided
        // by 4 gives 0, which the next line raises to 1.
        int divider = ProcessorUpgrade.SPEED.getTierValue(tier);

        return Math.max(1, baseTime / divider);
    }

    /* ----------------------------------------------------------------------- */
    private int getProductionMultiplier() {
        // With no production upgrade in slot 3 the multiplier is 1, so the recipe yields its plain
        // count.
        int tier = getUpgradeTier(3, ProcessorUpgrade.PRODUCTION);
        if (tier <= 0) return 1;

        return ProcessorUpgrade.PRODUCTION.getTierValue(tier);
    }

    /* ----------------------------------------------------------------------- */
    // Find the recipe with the matching ItemCore
    @Nullable
    public CoreProcessorRecipe findRecipe(ItemStack core) {
        // Only ItemCoreItem stacks can match. Anything else, including an empty stack, returns
        // null before the loader is consulted.
        if (!(core.func_77973_b() instanceof ItemCoreItem)) return null;

        return CoreProcessorRecipeLoader.getRecipe(core);
    }

    private void dropItemAbove(ItemStack stack) {
        if (field_145850_b == null) return;

        // The entity spawns centred over the block, 1.5 blocks above its base, with the default
        // pickup delay.
        BlockPos pos = func_174877_v();
        ItemEntity entity = new ItemEntity(
                field_145850_b,
                pos.func_177958_n() + 0.5,
                pos.func_177956_o() + 1.5,
                pos.func_177952_p() + 0.5,
                stack
        );
        entity.func_174869_p();
        field_145850_b.func_217376_c(entity);
    }

    private void spawnProcessingParticles(CoreProcessorRecipe recipe) {
        // Particles are sent through ServerWorld, so nothing is spawned unless this is a server
        // world.
        if (!(this.field_145850_b instanceof ServerWorld)) return;
        ServerWorld serverWorld = (ServerWorld) this.field_145850_b;

        // Couleur basée sur le type de core
        int color = recipe.getCoreType().hashCode() | 0xFF000000;

        // Point de départ et d’arrivée (haut du bloc → sommet)
        Vector3d from = new Vector3d(
                this.func_174877_v().func_177958_n() + 0.5,
                this.func_174877_v().func_177956_o() + 1,
                this.func_174877_v().func_177952_p() + 0.5
        );
        // The trail runs straight up, half a block above the block's top face.
        Vector3d to = new Vector3d(
                this.func_174877_v().func_177958_n() + 0.5,
                this.func_174877_v().func_177956_o() + 1.5,
                this.func_174877_v().func_177952_p() + 0.5
        );

        // Crée une trainée de 10 particules pour montrer le déplacement
        for (int i = 0; i < 10; i++) {
            // Each step is a tenth of the path. With i running from 0 to 9, the last particle sits
            // 0.45 above the top, one step short of the end point.
            double dx = (to.field_72450_a - from.field_72450_a) / 10;
            double dy = (to.field_72448_b - from.field_72448_b) / 10;
            double dz = (to.field_72449_c - from.field_72449_c) / 10;

            // Red comes from bits 16 to 23 of the core type's hash code, green from bits 8 to 15
            // and blue from bits 0 to 7, each scaled to 0 to 1. A given core type therefore always
            // gets the same colour.
            RedstoneParticleData particle = new RedstoneParticleData(
                    (color >> 16 & 0xFF) / 255.0F,
                    (color >> 8 & 0xFF) / 255.0F,
                    (color & 0xFF) / 255.0F,
                    1.0F
            );

            // One particle per position with zero spread and zero speed, so each appears exactly
            // at its computed point.
            serverWorld.func_195598_a(
                    particle,
                    from.field_72450_a + dx * i,
                    from.field_72448_b + dy * i,
                    from.field_72449_c + dz * i,
                    1,   // count
                    0.0, // dx
                    0.0, // dy
                    0.0, // dz
                    0.0  // speed
            );
        }
    }


    /* ----------------------------------------------------------------------- */
    /* ISided Inv stuff */
    @Override
    public int[] func_180463_a(Direction side) {
        // Automation from below reaches only the output slot (1), and every other face reaches
        // only the core slot (0). Upgrade slots are never exposed to sides.
        return side == Direction.DOWN ? new int[]{1} : new int[]{0};
    }

    @Override
    public boolean func_180462_a(int index, ItemStack stack, @Nullable Direction direction) {
        // Side insertion accepts only cores, and only into slot 0.
        return index == 0 && stack.func_77973_b() instanceof ItemCoreItem;
    }

    @Override
    public boolean func_180461_b(int index, ItemStack stack, Direction direction) {
        // Side extraction is allowed only from slot 1, whatever the face or item.
        return index == 1;
    }

    /* ----------------------------------------------------------------------- */
    /* IInventory methods */
    @Override
    public int func_70302_i_() {
        // Index order must match func_70301_a and func_70299_a, and getUpgradeTier reads slots 2
        // and 3 by number.
        return 6;
    }

    @Override
    public boolean func_191420_l() {
        // Only the core and output slots count, so installed upgrades alone still leave the
        // inventory reported as empty.
        return coreSlot.func_190926_b() && outputSlot.func_190926_b();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        switch (index) {
            case 0: return coreSlot;
            case 1: return outputSlot;
            case 2: return speedUpgradeSlot;
            case 3: return prodUpgradeSlot;
            case 4: return outUpgradeSlot;
            case 5: return voidUpgradeSlot;
            // Out-of-range indexes read as the empty stack instead of throwing.
            default: return ItemStack.field_190927_a;
        }
    }


    @Override
    public ItemStack func_70298_a(int index, int count) {
        // Only the output slot can be partly removed this way. Requests for any other slot return
        // an empty stack and leave that slot untouched.
        if (index == 1) {
            ItemStack result = outputSlot.func_77979_a(count);
            if (outputSlot.func_190926_b()) outputSlot = ItemStack.field_190927_a;
            func_70296_d();
            return result;
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        // As with partial removal, only slot 1 can be emptied here, and the removed stack itself
        // is returned.
        if (index == 1) {
            ItemStack stack = outputSlot;
            outputSlot = ItemStack.field_190927_a;
            func_70296_d();
            return stack;
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        // Unknown indexes change nothing but still reach the save and sync step below.
        switch (index) {
            case 0: coreSlot = stack; break;
            case 1: outputSlot = stack; break;
            case 2: speedUpgradeSlot = stack; break;
            case 3: prodUpgradeSlot = stack; break;
            case 4: outUpgradeSlot = stack; break;
            case 5: voidUpgradeSlot = stack; break;
        }

        if (field_145850_b != null && !field_145850_b.field_72995_K) {
            func_70296_d(); // met à jour le TileEntity
            // Sends a block update to clients, which delivers the update packet built below so
            // they see the new slot contents.
            field_145850_b.func_184138_a(field_174879_c, func_195044_w(), func_195044_w(), 3);
        }
    }

    @Override
    public boolean func_70300_a(PlayerEntity player) {
        // Valid only while this exact instance is still at its position and the player is within 8
        // blocks of the block's centre, since 64 is the squared distance.
        return this.field_145850_b != null && this.field_145850_b.func_175625_s(this.func_174877_v()) == this &&
                player.func_70092_e(this.func_174877_v().func_177958_n() + 0.5D,
                                    this.func_174877_v().func_177956_o() + 0.5D,
                                    this.func_174877_v().func_177952_p() + 0.5D) <= 64.0D;
    }

    @Override
    public void func_174888_l() {
        // Clearing empties only the core and output slots; upgrades stay installed.
        coreSlot = ItemStack.field_190927_a;
        outputSlot = ItemStack.field_190927_a;
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);

        // A missing key reads as an empty compound, which yields an empty stack, so absent entries
        // load as empty slots.
        this.coreSlot = ItemStack.func_199557_a(nbt.func_74775_l("core"));
        this.outputSlot = ItemStack.func_199557_a(nbt.func_74775_l("output"));

        this.speedUpgradeSlot = ItemStack.func_199557_a(nbt.func_74775_l("speed_upgrade"));
        this.prodUpgradeSlot  = ItemStack.func_199557_a(nbt.func_74775_l("prod_upgrade"));
        this.outUpgradeSlot   = ItemStack.func_199557_a(nbt.func_74775_l("out_upgrade"));
        this.voidUpgradeSlot  = ItemStack.func_199557_a(nbt.func_74775_l("void_upgrade"));

        // maxProgress is not stored; the next server tick recomputes it from the recipe.
        this.progress = nbt.func_74762_e("progress");
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        super.func_189515_b(compound);

        // Keys must match those read back in func_230337_a_, because this same tag feeds saving,
        // the client sync tag and the update packet.
        compound.func_218657_a("core", this.coreSlot.func_77955_b(new CompoundNBT()));
        compound.func_218657_a("output", this.outputSlot.func_77955_b(new CompoundNBT()));

        compound.func_218657_a("speed_upgrade", this.speedUpgradeSlot.func_77955_b(new CompoundNBT()));
        compound.func_218657_a("prod_upgrade", this.prodUpgradeSlot.func_77955_b(new CompoundNBT()));
        compound.func_218657_a("out_upgrade", this.outUpgradeSlot.func_77955_b(new CompoundNBT()));
        compound.func_218657_a("void_upgrade", this.voidUpgradeSlot.func_77955_b(new CompoundNBT()));

        compound.func_74768_a("progress", progress);

        return compound;
    }

    @Override
    public CompoundNBT func_189517_E_() {
        // The sync tag is the full saved state, including every slot and the progress.
        return this.func_189515_b(new CompoundNBT());
    }


    @Override
    public void handleUpdateTag(BlockState state, CompoundNBT tag) {
        // Clients apply a sync tag by running the normal load path.
        this.func_230337_a_(state, tag);
    }

    /* ----------------------------------------------------------------------- */

    @Nullable
    @Override
    public SUpdateTileEntityPacket func_189518_D_() {
        // Carries the full update tag, and onDataPacket applies it whatever the type number.
        return new SUpdateTileEntityPacket(this.field_174879_c, 1, this.func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
        // Applies the packet using the block state this tile entity already holds.
        this.handleUpdateTag(this.func_195044_w(), pkt.func_148857_g());
    }

    public ItemStack getCoreStack() {
        // Returns the live slot stack, so changing it changes the machine's core.
        return coreSlot;
    }

}
