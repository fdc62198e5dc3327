/*
 * Item that, when used, has the server side send an OpenCodexPacket to the using player over
 * ModNetwork, leaving the held stack untouched, and shows one translated tooltip line. Its
 * properties put it in the shared mod tab with Rarity.UNCOMMON.
 */
package fr.renvano.itemcore.item.codex;

import fr.renvano.itemcore.item.ModItemGroup;
import fr.renvano.itemcore.network.ModNetwork;
import fr.renvano.itemcore.network.OpenCodexPacket;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkDirection;

public class CoreCodex extends Item {

    public CoreCodex() {
        super(new Item.Properties().func_200916_a(ModItemGroup.ITEM_CORE_GROUP).func_200917_a(1).func_208103_a(Rarity.UNCOMMON));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        // In this branch the player is cast to ServerPlayerEntity to reach its connection; a
        // player of any other type would throw ClassCastException.
        if (!world.field_72995_K) {
            // Send packet to open GUI on client
            ModNetwork.INSTANCE.sendTo(new OpenCodexPacket(), ((ServerPlayerEntity) player).field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
        }
        // Both sides return SUCCESS with the same held stack, so using the codex consumes nothing.
        return new ActionResult<>(ActionResultType.SUCCESS, player.func_184586_b(hand));
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // Every stack shows the same single line, keyed tooltip.itemcore.codex.
        tooltip.add(new TranslationTextComponent("tooltip.itemcore.codex"));
    }
}
