package fr.renvano.itemcore.item;

import fr.renvano.itemcore.item.core.CoreEntry;
import fr.renvano.itemcore.item.core.CoreRegistry;

import java.util.Objects;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.concurrent.TickDelayedTask;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

/**
 * Item that turns one unit of the off-hand resource into its registered core, after a delay and a
 * luck roll.
 */
public class CoreExtractorItem extends Item {

    private static final Random RANDOM = new Random();

    public CoreExtractorItem(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack extractor = player.func_184586_b(hand);
        // The resource is always read from the off hand, whichever hand holds the extractor.
        ItemStack resource = player.func_184592_cb();
        
        // Client side: just play animation and return
        if (world.field_72995_K) {
            player.func_184609_a(hand);
            // The client only plays the swing; every outcome is decided on the server.
            return ActionResult.func_226248_a_(extractor);
        }
        
        // Server side logic
        if (resource.func_190926_b()) {
            player.func_145747_a(new TranslationTextComponent("message.itemcore.no_resource"), player.func_110124_au());
            return ActionResult.func_226251_d_(extractor);
        }

        // The cooldown starts before the roll, so failed and successful uses cost the same wait.
        // An empty off hand returns earlier and costs no cooldown.
        player.func_184811_cZ().func_185145_a(this, 40); // Start cooldown
        player.func_184609_a(hand); // Swing arm
        
        // We need a reference to the player to finish the extraction later
        final UUID playerId = player.func_110124_au();
        
        // Resolve the extraction after 40 ticks on the server
        Objects.requireNonNull(world.func_73046_m()).func_212871_a_(new TickDelayedTask(40, () -> {
            // Re-fetch player
            PlayerEntity p = world.func_217371_b(playerId);
            // The task runs later on the server, outside this call, so the player is looked up
            // again by UUID and may be gone.
            if (p == null) return; // Player no longer in this world
            
            // Check resource again (they might have swapped it)
            ItemStack res = p.func_184592_cb();
            // The off hand is read again when the task runs, so the item consumed is whatever is
            // held then, not what was held on use.
            if (res.func_190926_b()) {
                 p.func_145747_a(new TranslationTextComponent("message.itemcore.no_resource_late"), p.func_110124_au());
                 return;
            }
            
            // A resource with no registered core, or a core without an item, only sends the
            // no_core message and consumes nothing.
            CoreEntry core = CoreRegistry.getCoreFromResource(res.func_77973_b());
            if (core != null && core.item != null) {
                // Succeeds only when the roll is 0, i.e. a 1 in 'luck' chance
                int roll = RANDOM.nextInt(core.getLuck());
                // getLuck() must be at least 1, because nextInt rejects a bound of zero or less.
                // With luck 4 the roll is 0 to 3 and only 0 succeeds; luck 1 always succeeds.
                if (roll != 0) {
                    // Failure still consumes the resource and damages the extractor
                    res.func_190918_g(1);
                    extractor.func_222118_a(1, p, (ent) -> {
                         ent.func_213334_d(hand);
                    });
                    p.func_145747_a(new TranslationTextComponent("message.itemcore.extraction_failed"), p.func_110124_au());
                    return;
                }

                // Success logic
                res.func_190918_g(1);
                // Success costs the same as failure: one resource and one point of extractor
                // damage. The callback runs if the extractor breaks.
                extractor.func_222118_a(1, p, (ent) -> {
                     ent.func_213334_d(hand);
                });
                ItemStack coreStack = new ItemStack(core.item.get());
                
                // Inventory Check
                boolean canInsert = p.field_71071_by.func_70447_i() != -1;
                
                // The core (a stack of at most 1) goes to the inventory when there is an empty slot.
                // Otherwise it is dropped at the player's position.
                if (!canInsert) {
                    Block.func_180635_a(p.field_70170_p, p.func_233580_cy_(), coreStack);
                    p.func_145747_a(new TranslationTextComponent("message.itemcore.inventory_full"), p.func_110124_au());
                } else {
                    p.field_71071_by.func_70441_a(coreStack);
                    p.func_145747_a(new TranslationTextComponent("message.itemcore.core_extracted", core.rawName), p.func_110124_au());
                }
            } else {
                p.func_145747_a(new TranslationTextComponent("message.itemcore.no_core"), p.func_110124_au());
            }
        }));
        
        // The use reports success as soon as the task is queued, before its outcome is known.
        return ActionResult.func_226248_a_(extractor);
    }
}
