/*
 * Runs CoreModelDatagen into a temporary models directory. It expects exactly one JSON file per
 * registered core, named after the core's id, and each file's parent must be
 * itemcore:item/base_core.
 */
package fr.renvano.itemcore.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import fr.renvano.itemcore.item.core.CoreEntry;
import fr.renvano.itemcore.item.core.CoreRegistry;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

class CoreModelDatagenTest {
    @Test
    void writesOneModelPerLoadedCoreWithTheBaseParent(@TempDir Path dir) throws Exception {
        Launcher.boot();
        CoreModelDatagen.generateCoreModels(dir.resolve("models").toFile());
        File[] files = dir.resolve("models").toFile().listFiles();
        // Comparing the file count with the core count catches both missing and extra files. If
        // the directory was never created, listFiles returns null and this line throws.
        assertEquals(CoreRegistry.getAllCores().size(), files.length);
        for (CoreEntry core : CoreRegistry.getAllCores()) {
            try (FileReader reader = new FileReader(dir.resolve("models").resolve(core.id + ".json").toFile())) {
                assertEquals("itemcore:item/base_core", new Gson().fromJson(reader, JsonObject.class).get("parent").getAsString());
            }
        }
    }
}
