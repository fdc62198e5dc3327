/* Stand-in (stubs/): the start. Does Forge's part (find, construct and set up the mod) and JEI's part, then prints what loaded. */
package standin;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.GatherDataEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Launcher {
    /** Mod instances by mod id, and their mod buses. */
    public static final Map<String, Object> MODS = new LinkedHashMap<>();
    public static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    /** The baked models after ModelBakeEvent, and the item colours after ColorHandlerEvent.Item. */
    public static final Map<ResourceLocation, IBakedModel> MODELS = new LinkedHashMap<>();
    public static final ItemColors ITEM_COLORS = new ItemColors();
    public static final Jei JEI = new Jei();
    private static final List<IForgeRegistry<?>> REGISTRIES = Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
            ForgeRegistries.TILE_ENTITIES, ForgeRegistries.CONTAINERS, ForgeRegistries.RECIPE_SERIALIZERS);
    private static boolean booted;

    public static void main(String[] args) throws Exception {
        boolean data = args.length > 0 && args[0].equals("data");
        boot(data);
        if (!data) print();
    }

    /** The client start, once per JVM: what a test boots the mod through. */
    public static synchronized void boot() throws Exception {
        boot(false);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static synchronized void boot(boolean dataRun) throws Exception {
        if (booted) return;
        booted = true;
        // 1. The mod's classes, found beside its META-INF/mods.toml and checked against it.
        URL toml = Launcher.class.getClassLoader().getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("META-INF/mods.toml not found");
        Path root = Paths.get(toml.toURI()).getParent().getParent();
        List<String> declared = new ArrayList<>();
        Matcher m = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(Files.readAllBytes(Paths.get(toml.toURI())), StandardCharsets.UTF_8));
        while (m.find()) declared.add(m.group(1));
        List<Class<?>> classes = scan(root);
        List<Class<?>> modClasses = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).collect(Collectors.toList());
        for (Class<?> c : modClasses) {
            String id = c.getAnnotation(Mod.class).value();
            if (!declared.contains(id)) throw new IllegalStateException("@Mod(\"" + id + "\") is not declared in mods.toml");
            ModList.get().getModIds().add(id);
        }
        // 2. Each mod constructed in its own loading context.
        for (Class<?> c : modClasses) {
            IEventBus bus = FMLJavaModLoadingContext.begin().getModEventBus();
            String id = c.getAnnotation(Mod.class).value();
            MOD_BUSES.put(id, bus);
            MODS.put(id, c.getConstructor().newInstance());
        }
        // 3. @Mod.EventBusSubscriber classes on the bus they name (this is the client).
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !Arrays.asList(sub.value()).contains(Dist.CLIENT)) continue;
            // An empty or unknown modid falls back to the first constructed mod's bus, where Forge
            // uses the mod that owns the annotated class.
            IEventBus modBus = MOD_BUSES.getOrDefault(sub.modid(), MOD_BUSES.values().iterator().next());
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        // 4. Registry events, then the setup events, or the data run's GatherDataEvent.
        Items.registerVanilla();
        for (IForgeRegistry<?> registry : REGISTRIES) postAll(new RegistryEvent.Register(registry));
        if (dataRun) {
            postAll(new GatherDataEvent());
            return;
        }
        postAll(new FMLCommonSetupEvent());
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        // Posted to each mod bus in turn on this thread, where Forge dispatches setup events to
        // mods in parallel; the queued work then runs right away.
        postAll(clientSetup);
        clientSetup.runWork();
        postAll(new InterModEnqueueEvent());
        postAll(new InterModProcessEvent());
        Path models = root.resolve("assets");
        if (Files.isDirectory(models)) {
            try (Stream<Path> files = Files.walk(models)) {
                // Each item model JSON becomes a placeholder without its file being read:
                // assets/examplemod/models/item/foo.json gives examplemod:foo#inventory, whereas
                // Minecraft bakes real models from the JSON.
                files.filter(p -> p.getParent().endsWith(Paths.get("models", "item")) && p.toString().endsWith(".json")).forEach(p -> {
                    String namespace = models.relativize(p).getName(0).toString();
                    String name = p.getFileName().toString().replace(".json", "");
                    MODELS.put(new ModelResourceLocation(namespace + ":" + name, "inventory"), new IBakedModel() {
                        @Override public String toString() { return "model " + namespace + ":item/" + name; }
                    });
                });
            }
        }
        postAll(new ModelBakeEvent(MODELS));
        // Posted after model baking with item colours only, whereas Minecraft fires its colour
        // handler events first, while creating its colour tables, and the Forge event also carries
        // block colours.
        postAll(new ColorHandlerEvent.Item(ITEM_COLORS));
        // 5. JEI's part.
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(JeiPlugin.class)) JEI.load((IModPlugin) c.getConstructor().newInstance());
        }
    }

    private static void postAll(Event event) {
        MOD_BUSES.values().forEach(bus -> bus.post(event));
    }

    private static List<Class<?>> scan(Path root) throws IOException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
                String name = root.relativize(p).toString().replace(p.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                try {
                    classes.add(Class.forName(name, false, Launcher.class.getClassLoader()));
                } catch (ClassNotFoundException | LinkageError e) {
                    throw new IllegalStateException("Cannot load " + name, e);
                }
            }
        }
        return classes;
    }

    // 6. What loaded.
    private static void print() {
        System.out.println("== Mods: " + MODS.keySet() + " (loaded: " + ModList.get().getModIds() + ")");
        System.out.println("== Blocks: " + names(ForgeRegistries.BLOCKS));
        List<Item> items = ForgeRegistries.ITEMS.getValues().stream()
                .filter(i -> !i.getRegistryName().func_110624_b().equals("minecraft")).collect(Collectors.toList());
        System.out.println("== Items (" + items.size() + "):");
        for (Item i : items) System.out.println("   " + i.getRegistryName() + "  \"" + new ItemStack(i).func_200301_q().getString() + "\"");
        for (IForgeRegistry<?> r : REGISTRIES.subList(2, 5)) System.out.println("== " + r + ": " + names(r));
        System.out.println("== Recipe types: " + Registry.field_218367_H.getEntries().keySet());
        for (Object mod : MODS.values()) {
            try {
                List<?> recipes = (List<?>) mod.getClass().getField("DYNAMIC_RECIPES").get(null);
                System.out.println("== Dynamic recipes (" + recipes.size() + "):");
                for (Object o : recipes) {
                    IRecipe<?> r = (IRecipe<?>) o;
                    System.out.println("   " + r.func_199560_c() + " [" + r.func_222127_g() + "] -> " + r.func_77571_b());
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                System.out.println("== No dynamic recipes in " + mod.getClass().getName());
            }
        }
        Map<ItemGroup, NonNullList<ItemStack>> tabs = new LinkedHashMap<>();
        for (Item i : ForgeRegistries.ITEMS.getValues()) {
            if (i.getGroup() != null) i.func_150895_a(i.getGroup(), tabs.computeIfAbsent(i.getGroup(), g -> new NonNullList<>()));
        }
        tabs.forEach((g, stacks) -> System.out.println("== Creative tab " + g.getTranslationKey() + " (icon " + g.func_78016_d() + "): " + stacks));
        System.out.println("== Client: tile entity renderers " + ClientRegistry.RENDERERS.keySet().stream().map(TileEntityType::getRegistryName).collect(Collectors.toList())
                + ", render layers " + RenderTypeLookup.LAYERS + ", screens for " + ScreenManager.FACTORIES.keySet().stream().map(t -> t.getRegistryName()).collect(Collectors.toList()));
        System.out.println("== Baked item models (" + MODELS.size() + "): " + MODELS);
        JEI.categories.forEach((uid, c) -> {
            System.out.println("== JEI category " + uid + " \"" + c.getTitle() + "\" background " + c.getBackground() + ", icon " + c.getIcon()
                    + ", catalysts " + JEI.catalysts.get(uid));
            for (Object r : JEI.recipes.getOrDefault(uid, new ArrayList<>())) System.out.println("   " + ((IRecipe<?>) r).func_199560_c() + ": " + JEI.shown.get(r));
        });
    }

    private static String names(IForgeRegistry<?> registry) {
        return registry.getValues().stream().map(v -> String.valueOf(v.getRegistryName())).collect(Collectors.toList()).toString();
    }
}
