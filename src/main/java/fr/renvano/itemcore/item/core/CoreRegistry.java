/*
 * Reads the bundled data/itemcore/cores.json and drops entries whose resource mod is not loaded or
 * whose cleaned id is already taken. It then registers one item for each remaining entry through
 * the mod's deferred item registry. Entries are kept in a static map keyed by id. Two further
 * caches, resource item to entry and the list of core items, are filled only when found empty. A
 * query made before loadCores and item registration have finished can therefore leave them
 * partial.
 */
package fr.renvano.itemcore.item.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fr.renvano.itemcore.ItemCore;
import fr.renvano.itemcore.item.ModItemGroup;
import fr.renvano.itemcore.item.ModItems;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

public class CoreRegistry {

    /* ==================== MAPS ==================== */

    private static final Map<String, CoreEntry> CORES = new HashMap<>();

    // Resource Item -> CoreEntry (LAZY)
    private static final Map<Item, CoreEntry> CORE_BY_RESOURCE = new HashMap<>();
    private static final List<ItemCoreItem> ALL_CORE_ITEMS = new ArrayList<>();
    /* ==================== LOAD JSON ==================== */

    public static void loadCores() {
        try {
            // The TypeToken keeps the generic List<CoreEntry> type, so Gson creates CoreEntry
            // objects rather than plain maps.
            Type listType = new TypeToken<List<CoreEntry>>() {}.getType();

            List<CoreEntry> entries;
            // requireNonNull turns a missing resource into an exception, which the outer catch
            // logs. Try-with-resources closes the reader even if parsing fails.
            try (InputStreamReader reader = new InputStreamReader(
                    Objects.requireNonNull(
                            CoreRegistry.class.getClassLoader()
                                    .getResourceAsStream("data/itemcore/cores.json"),
                            "cores.json not found"
                    )
            )) {
                entries = new Gson().fromJson(reader, listType);
            }

            // An entry with no resource is always kept. Otherwise the mod id is taken from the
            // ResourceLocation built from resourceId, and the entry is logged and skipped before
            // getting an id if that mod is not loaded.
            for (CoreEntry e : entries) {

                /* ---------- FILTRE MOD OBLIGATOIRE ---------- */
                if (e.resourceId == null || e.resourceId.isEmpty()) {
                    // pas de dépendance mod → chargé
                } else {
                    ResourceLocation rl = new ResourceLocation(e.resourceId);
                    String modId = rl.func_110624_b();

                    if (!ModList.get().isLoaded(modId)) {
                        ItemCore.LOGGER.warn(
                                "Skipping CoreEntry '{}' : mod '{}' is not loaded",
                                e.rawName,
                                modId
                        );
                        continue;
                    }
                }

                /* ---------- CLEAN ID ---------- */
                e.id = cleanId(e.rawName);

                /* ---------- DUPLICATE PROTECTION ---------- */
                if (CORES.containsKey(e.id)) {
                    // Reached when a cleaned id repeats, for example "Iron" and "iron core" both
                    // give iron_core. The first entry in file order keeps the id and later ones
                    // are skipped.
                    ItemCore.LOGGER.warn(
                            "Duplicate CoreEntry id '{}' (name='{}'), skipping",
                            e.id,
                            e.rawName
                    );
                    continue;
                }

                // The entry is stored before its item is registered, so the map holds every entry
                // that gets an item.
                CORES.put(e.id, e);

                /* ---------- REGISTER ITEM ---------- */
                e.item = ModItems.REGISTRY.register(
                        e.id,
                        () -> new ItemCoreItem(
                                new Item.Properties()
                                        .func_200916_a(ModItemGroup.ITEM_CORE_GROUP)
                                        .setNoRepair()
                                        .func_200917_a(1),
                                e
                        )
                );
                // The supplier given to register only runs when the deferred registry creates the
                // item. Until then e.item is a handle with no item present. Each created item
                // keeps a reference back to its entry.
                ItemCore.LOGGER.info(
                        "Registered Core '{}' for resource '{}'",
                        e.id,
                        e.resourceId
                );
            }

        } catch (Exception ex) {
            // Any failure, such as a missing file, bad JSON or an invalid resource id, stops the
            // loop. It is logged, and cores added before the failure stay registered.
            ItemCore.LOGGER.error("Failed to load cores.json", ex);
        }
    }

    /* ==================== QUERIES ==================== */

    /** Resource Item -> CoreEntry */
    public static CoreEntry getCoreFromResource(Item item) {
        // Null input returns null without building the cache.
        if (item == null || item == Items.field_190931_a) return null;

        // Built on the first call that finds the map empty, resolving each resource id through the
        // Forge item registry; ids that resolve to nothing are left out. If two entries share one
        // resource, the winner depends on HashMap iteration order.
        if (CORE_BY_RESOURCE.isEmpty()) {
            for (CoreEntry e : CORES.values()) {
                if (e.resourceId == null || e.resourceId.isEmpty()) continue;

                Item resItem = ForgeRegistries.ITEMS.getValue(
                        new ResourceLocation(e.resourceId)
                );

                if (resItem != null && resItem != Items.field_190931_a) {
                    CORE_BY_RESOURCE.put(resItem, e);
                }
            }
        }

        return CORE_BY_RESOURCE.get(item);
    }

    /** Toutes les CoreEntry chargées */
    public static Collection<CoreEntry> getAllCores() {
        // Returns the live values view of the map, not a copy.
        return CORES.values();
    }
    public static List<ItemCoreItem> getAllCoreItems() {
        // Filled once when empty, skipping entries whose registry object has no item yet. The same
        // mutable list is returned on every call.
        if (ALL_CORE_ITEMS.isEmpty()) {
            for (CoreEntry entry : CORES.values()) {
                if (entry.item != null && entry.item.isPresent()) {
                    ALL_CORE_ITEMS.add(entry.item.get());
                }
            }
        }
        return ALL_CORE_ITEMS;
    }
    /** ID -> CoreEntry */
    public static CoreEntry getCore(String name) {
        // Expects the cleaned id, such as "iron_core", not the raw JSON name.
        return CORES.get(name);
    }

    public static ItemStack getResourceStack(String coreId) {

        CoreEntry entry = CORES.get(coreId);
        // Gives ItemStack.field_190927_a when the id is unknown, the entry has no resource, or the
        // resource is absent from the item registry. Otherwise it gives a one-item stack of the
        // resource.
        if (entry == null || entry.resourceId == null || entry.resourceId.isEmpty()) return ItemStack.field_190927_a;

        ResourceLocation rl = new ResourceLocation(entry.resourceId);
        if (!ForgeRegistries.ITEMS.containsKey(rl)) {
            return ItemStack.field_190927_a;
        }

        return new ItemStack(ForgeRegistries.ITEMS.getValue(rl));
    }
    /* ==================== NORMALISATION ==================== */
    private static String cleanId(String rawName) {
        // Lowercases, trims, and turns each run of other characters into one underscore, then
        // appends _core unless already present. For example "Iron Ore!" becomes "iron_ore_" and
        // then "iron_ore__core", while "Gold Core" stays "gold_core".
        String id = rawName.toLowerCase(Locale.ROOT).trim().replaceAll("[^a-z0-9]+", "_");
        if (!id.endsWith("_core")) {
            id = id + "_core";
        }
        return id;
    }
}
