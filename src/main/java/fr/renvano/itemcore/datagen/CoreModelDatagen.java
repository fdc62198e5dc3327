/*
 * Writes one item model JSON file per registered core into the given folder, and every file names
 * the shared base core model as its parent. Entries that are null or have no id are skipped. A
 * write failure for one core is logged, and the loop then moves on to the next core.
 */
package fr.renvano.itemcore.datagen;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import fr.renvano.itemcore.ItemCore;
import fr.renvano.itemcore.item.core.CoreEntry;
import fr.renvano.itemcore.item.core.CoreRegistry;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;

public class CoreModelDatagen {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static void generateCoreModels(File outputFolder) {
        Collection<CoreEntry> cores = CoreRegistry.getAllCores();
        
        for (CoreEntry core : cores) {
            if (core == null || core.id == null || core.id.isEmpty()) continue;
            
            // The file name comes straight from the core id, so id "iron" gives iron.json.
            // FileWriter replaces any file that already has that name.
            File file = new File(outputFolder, core.id + ".json");
            String jsonContent = "{\n  \"parent\": \"itemcore:item/base_core\"\n}";
            
            try {
                // Missing folders are created first, because opening a FileWriter in a folder that
                // does not exist throws IOException.
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                try (FileWriter writer = new FileWriter(file)) {
                    writer.write(jsonContent);
                }
                ItemCore.LOGGER.info("Generated model JSON for core: {}", core.id);
            } catch (IOException e) {
                ItemCore.LOGGER.error("Failed to generate model JSON for core: " + core.id, e);
            }
        }
    }
}
