/*
 * Declares an optional item tag with the id itemcore:core, so code can test items against it even
 * when no data pack defines that tag.
 */
package fr.renvano.itemcore.tag;

import net.minecraft.item.Item;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.Tags;

public class ModTags {

    public static class Items {
        public static final Tags.IOptionalNamedTag<Item> CORE =
                ItemTags.createOptional(new ResourceLocation("itemcore", "core"));
    }

}
