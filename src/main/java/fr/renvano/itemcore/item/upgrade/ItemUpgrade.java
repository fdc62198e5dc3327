/*
 * An item for one upgrade kind at one tier. It reads its effect value from the ProcessorUpgrade
 * tier table and shows the value and tier in its tooltip.
 */
package fr.renvano.itemcore.item.upgrade;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

/**
 * Item représentant un upgrade
 */
public class ItemUpgrade extends Item {
    
    private final ProcessorUpgrade upgrade;
    private final int tier;
    
    public ItemUpgrade(ProcessorUpgrade upgrade, int tier, Properties properties) {
        super(properties);
        this.upgrade = upgrade;
        // Clamps the tier into 1..getMaxTier(), so VOID, which has one tier, always gets 1, and
        // SPEED asked for tier 7 becomes 4.
        this.tier = Math.max(1, Math.min(tier, upgrade.getMaxTier()));
    }
    
    public ProcessorUpgrade getUpgrade() {
        return upgrade;
    }
    
    public int getTier() {
        return tier;
    }
    
    /**
     * Reads the table at index tier-1, so SPEED tier 2 gives 3. Because the tier is clamped,
     * getTierValue's fallback of 1 is never reached from here.
     */
    public int getEffectValue() {
        return upgrade.getTierValue(tier);
    }
    
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // Only SPEED and PRODUCTION add an effect line. OUTPUT and VOID show only the tier line,
        // whose key receives the tier and the maximum, e.g. 2 and 4.
        switch (upgrade) {
            case SPEED:
                tooltip.add(new TranslationTextComponent("tooltip.itemcore.upgrade.speed", getEffectValue()));
                break;
            case PRODUCTION:
                tooltip.add(new TranslationTextComponent("tooltip.itemcore.upgrade.production", getEffectValue()));
                break;
            default:
                break;
        }
        tooltip.add(new TranslationTextComponent("tooltip.itemcore.upgrade.tier", tier, upgrade.getMaxTier()));
    }
}
