package fr.renvano.itemcore.item.codex;

import net.minecraft.util.ResourceLocation;

/**
 * One page of the codex, read by CodexLoader; the image is null when the page has none.
 */
public class CodexPage {
    private final String title;
    private final String content;
    private final ResourceLocation image;

    public CodexPage(String title, String content, ResourceLocation image) {
        this.title = title;
        this.content = content;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public ResourceLocation getImage() {
        return image;
    }
}
