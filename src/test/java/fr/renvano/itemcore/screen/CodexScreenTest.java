/*
 * Opens the codex by using it in a server player's hand, then reads the draw calls of the
 * CodexScreen that Minecraft now shows. Page content comes from codex/codex.json through
 * CodexLoader. The tests cover the first page's layout, client-side use, the tooltip, and page
 * turning that wraps both ways with images drawn under the text. They also check that the loader
 * returns an empty list for a missing file and keeps the pages read before a broken one fails.
 */
package fr.renvano.itemcore.screen;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.mojang.blaze3d.matrix.MatrixStack;

import fr.renvano.itemcore.item.ModItems;
import fr.renvano.itemcore.item.codex.CodexPage;
import fr.renvano.itemcore.utils.CodexLoader;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class CodexScreenTest {
    static final Minecraft MC = Minecraft.func_71410_x();

    /**
     * The current screen is cleared first, so the cast sees only a screen opened by this use. The
     * used stack must come back itself, still with count 1.
     */
    static CodexScreen open() throws Exception {
        Launcher.boot();
        MC.field_71462_r = null;
        ServerPlayerEntity p = new ServerPlayerEntity(new ServerWorld(new MinecraftServer()));
        ItemStack codex = new ItemStack(ModItems.CORE_CODEX.get(), 1);
        p.setHeldItem(Hand.MAIN_HAND, codex);
        ActionResult<ItemStack> r = codex.func_77973_b().func_77659_a(p.field_70170_p, p, Hand.MAIN_HAND);
        assertEquals(ActionResultType.SUCCESS, r.getType());
        assertSame(codex, r.getResult());
        assertEquals(1, codex.func_190916_E());
        return (CodexScreen) MC.field_71462_r;
    }

    /**
     * Empties MC.drawn before rendering and returns a copy, so the result holds only this frame.
     */
    static List<String> render(CodexScreen s) {
        MC.drawn.clear();
        s.func_230430_a_(new MatrixStack(), 0, 0, 0);
        return new ArrayList<>(MC.drawn);
    }

    /**
     * Returns the first draw line that ends in ',30', which is the title position.
     */
    static String page(CodexScreen s) {
        return render(s).stream().filter(l -> l.endsWith(",30")).findFirst().get();
    }

    @Test
    void rightClickOnServerOpensCodexOnFirstPage() throws Exception {
        JsonArray pages = JsonParser.parseReader(new InputStreamReader(getClass().getClassLoader()
                .getResourceAsStream("assets/itemcore/codex/codex.json"), "UTF-8")).getAsJsonObject().getAsJsonArray("pages");
        CodexScreen s = open();
        assertEquals("Précédent", s.buttons.get(0).getMessage().getString());
        assertEquals("Suivant", s.buttons.get(1).getMessage().getString());
        List<String> d = render(s);
        JsonObject first = pages.get(0).getAsJsonObject();
        // After the 'Codex CoreItem' header at 10,10, the title is drawn at 10,30 and content
        // lines follow from y 50, 11 pixels apart, so the third line sits at 10,72.
        int i = d.indexOf("text 'Codex CoreItem' 10,10");
        assertEquals("text '" + first.get("title").getAsString() + "' 10,30", d.get(i + 1));
        int y = 50;
        for (String line : first.get("content").getAsString().split("\n")) {
            assertEquals("text '" + line + "' 10," + y, d.get(i + 2 + (y - 50) / 11));
            y += 11;
        }
        // Nothing is drawn after the text, so the first page shows no image.
        assertEquals(i + 2 + (y - 50) / 11, d.size());

        // Using the codex on a client world still returns SUCCESS, but it opens no screen.
        World client = new World(true);
        PlayerEntity cp = new PlayerEntity(client);
        ItemStack codex = new ItemStack(ModItems.CORE_CODEX.get(), 1);
        cp.setHeldItem(Hand.MAIN_HAND, codex);
        MC.field_71462_r = null;
        ActionResult<ItemStack> r = codex.func_77973_b().func_77659_a(client, cp, Hand.MAIN_HAND);
        assertEquals(ActionResultType.SUCCESS, r.getType());
        assertSame(codex, r.getResult());
        assertNull(MC.field_71462_r);

        List<ITextComponent> tip = new ArrayList<>();
        codex.func_77973_b().func_77624_a(codex, client, tip, null);
        assertEquals("Right-click to read the guide to cores, the extractor and the processor.", tip.get(0).getString());
    }

    @Test
    void buttonsTurnPagesAndWrapAtBothEnds() throws Exception {
        CodexScreen s = open();
        List<CodexPage> pages = CodexLoader.loadCodexPages("codex/codex.json");
        int n = pages.size();
        Button prev = (Button) s.buttons.get(0), next = (Button) s.buttons.get(1);
        // Previous on page 0 wraps to the last page, and next from there wraps back to page 0.
        prev.onPress();
        assertEquals("text '" + pages.get(n - 1).getTitle() + "' 10,30", page(s));
        next.onPress();
        assertEquals("text '" + pages.get(0).getTitle() + "' 10,30", page(s));
        // n presses of next visit pages 1 to n-1 and then page 0 again, following k % n.
        for (int k = 1; k <= n; k++) {
            next.onPress();
            CodexPage p = pages.get(k % n);
            List<String> d = render(s);
            assertTrue(d.contains("text '" + p.getTitle() + "' 10,30"));
            // An image sits 10 pixels below the last content line, so two lines of content put it
            // at 50 + 22 + 10 = 82.
            int y = 50 + 11 * p.getContent().split("\n").length + 10;
            assertEquals(p.getImage() != null, d.contains("bind " + p.getImage()));
            assertEquals(p.getImage() != null, d.contains("blit 10," + y + " 0,0 128x128 of 128x128"));
        }
        // At least one page must carry an image, so that the image branch runs.
        assertTrue(pages.stream().anyMatch(p -> p.getImage() != null));
    }

    @Test
    void loaderKeepsPagesReadBeforeAFailure() throws Exception {
        Launcher.boot();
        // A missing file gives an empty list. broken.json gives its one readable page "A", which
        // has a null image.
        assertTrue(CodexLoader.loadCodexPages("codex/missing.json").isEmpty());
        List<CodexPage> read = CodexLoader.loadCodexPages("codex/broken.json");
        assertEquals(1, read.size());
        assertEquals("A", read.get(0).getTitle());
        assertNull(read.get(0).getImage());
    }
}
