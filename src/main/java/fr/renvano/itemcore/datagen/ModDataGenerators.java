/*
 * Handles the data-gathering event by writing the core item models straight into the source
 * resources tree, not into the event's own output.
 */
package fr.renvano.itemcore.datagen;

import fr.renvano.itemcore.ItemCore;

import java.io.File;

import net.minecraftforge.fml.event.lifecycle.GatherDataEvent;

public class ModDataGenerators {
    
    public static void gatherData(GatherDataEvent event) {
        // Output directly to source code resources folder ("src/main/resources")
        File outputFolder = new File("src/main/resources/assets/itemcore/models/item/");
        
        // Run Core datagen
        CoreModelDatagen.generateCoreModels(outputFolder);
        
        // The path is relative, so the absolute form logged here shows which working directory it
        // was resolved against.
        ItemCore.LOGGER.info("Core datagen finished, models created in: {}", outputFolder.getAbsolutePath());
    }
}
