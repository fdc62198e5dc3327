/*
 * Holds one core definition read from cores.json by Gson, plus two fields the registry fills in
 * later: the cleaned id and the handle of the registered item. The helpers turn the hex overlay
 * strings into RGB ints for tinting.
 */
package fr.renvano.itemcore.item.core;

import com.google.gson.annotations.SerializedName;

import net.minecraftforge.fml.RegistryObject;

public class CoreEntry {

    /* ==================== JSON ==================== */
    @SerializedName("name")
    public String rawName;

    /** ID interne (_core garanti) */
    public String id;

    /** Resource visuelle liée */
    @SerializedName("resource")
    public String resourceId;

    @SerializedName("overlayColor1")
    public String overlay1Hex;

    @SerializedName("overlayColor2")
    public String overlay2Hex;

    @SerializedName("process_time")
    public int processTime;

    @SerializedName("luck")
    public int luck = 1;

    @SerializedName("count")
    public int count = 1;

    /* ==================== REGISTRY ==================== */
    public transient RegistryObject<ItemCoreItem> item;

    /* ==================== HELPERS ==================== */
    public int getOverlay1Int() {
        try {
            // Strips a "0x" prefix and parses the rest as base 16, so "0xFF8800" gives 0xFF8800. A
            // null field or bad digits land in the catch and give white, 0xFFFFFF.
            return Integer.parseInt(overlay1Hex.replace("0x", ""), 16);
        } catch (Exception e) {
            return 0xFFFFFF;
        }
    }

    public int getOverlay2Int() {
        try {
            return Integer.parseInt(overlay2Hex.replace("0x", ""), 16);
        } catch (Exception e) {
            return 0xFFFFFF;
        }
    }

    public int getLuck() {
        return luck;
    }

    public int getCount() {
        return count;
    }
}
