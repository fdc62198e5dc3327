/*
 * A client screen that shows pages loaded once from codex/codex.json when the screen is
 * constructed. Previous and next buttons, added in func_231160_c_, call changePage with -1 and +1,
 * and the index wraps around in both directions. Each render draws the background, the widgets, a
 * fixed title, then the current page: its title, its content split into lines, and an optional
 * 128x128 image below the text. The override at the end returns false.
 */
package fr.renvano.itemcore.screen;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import fr.renvano.itemcore.item.codex.CodexPage;
import fr.renvano.itemcore.utils.CodexLoader;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;

public class CodexScreen extends Screen {
    private static final String TITLE = "Codex CoreItem";
    private final List<CodexPage> pages;
    /**
     * Index into pages. changePage keeps it within 0 to size minus 1 whenever the list is
     * non-empty.
     */
    private int currentPage = 0;

    public CodexScreen() {
        super(new StringTextComponent("Codex"));
        this.pages = CodexLoader.loadCodexPages("codex/codex.json");
    }

    @Override
    protected void func_231160_c_() {
        // Ajouter des boutons pour naviguer entre les pages
        this.func_230480_a_(new Button(10, this.field_230709_l_ - 40, 100, 20, new StringTextComponent("Précédent"), button -> changePage(-1)));
        // Both buttons are placed relative to the screen width and height, 40 px above the bottom
        // edge and 10 px in from each side.
        this.func_230480_a_(new Button(this.field_230708_k_ - 110, this.field_230709_l_ - 40, 100, 20, new StringTextComponent("Suivant"), button -> changePage(1)));
    }

    @Override
    public void func_230430_a_(MatrixStack matrices, int mouseX, int mouseY, float delta) {
        this.func_230446_a_(matrices);
        super.func_230430_a_(matrices, mouseX, mouseY, delta);

        // Titre
        Minecraft.func_71410_x().field_71466_p.func_238421_b_(matrices, TITLE, 10, 10, 0xFFFFFF);

        // Contenu de la page actuelle
        drawPageContent(matrices);
    }

    private void drawPageContent(MatrixStack matrices) {
        // With no pages, nothing is drawn and changePage does nothing, so pages.get is never
        // called on an empty list.
        if (pages.isEmpty()) return;

        CodexPage page = pages.get(currentPage);
        Minecraft mc = Minecraft.func_71410_x();

        // Titre de la page
        mc.field_71466_p.func_238421_b_(matrices, page.getTitle(), 10, 30, 0xFFFFFF);

        // Contenu de la page
        int yOffset = 50;
        // Each line moves yOffset down by the font height plus 2. With a height of 9, lines sit at
        // y 50, 61, 72, and so on. The image then starts 10 px below the last line.
        for (String line : page.getContent().split("\n")) {
            mc.field_71466_p.func_238421_b_(matrices, line, 10, yOffset, 0xFFFFFF);
            yOffset += mc.field_71466_p.field_78288_b + 2;
        }

        // Afficher une image si elle existe
        if (page.getImage() != null) {
            ResourceLocation image = page.getImage();
            // The page image is bound as the texture before the 128x128 region is drawn from a
            // 128x128 texture.
            mc.func_110434_K().func_110577_a(image);
            RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            this.func_238463_a_(matrices, 10, yOffset + 10, 0, 0, 128, 128, 128, 128);
        }
    }

    private void changePage(int direction) {
        if (pages.isEmpty()) return;
        // Java's % keeps the sign, so the negative case is handled separately. With 3 pages, going
        // forward from 2 gives 3 % 3 = 0, and going back from 0 gives -1, which is reset to 2.
        currentPage = (currentPage + direction) % pages.size();
        if (currentPage < 0) currentPage = pages.size() - 1;
    }

    @Override
    public boolean func_231177_au__() {
        return false;
    }
}
