/*
 * Stand-in Minecraft server, not a game: it loads the plug-in jars in plugins/ as a Bukkit server
 * does and turns the player actions typed on its console into Bukkit events. It also holds a
 * stand-in Vault plug-in that registers a permission provider, absent with --no-vault.
 */
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.IllegalPluginAccessException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Acts as Bukkit's Server, PluginManager and ServicesManager in one object, with plain maps in
 * place of Bukkit's handler lists and registries, so each difference noted below applies to every
 * plug-in it loads.
 */
public class StandInServer implements Server, PluginManager, ServicesManager {

    static final String USAGE = String.join("\n", "Console lines:",
            "  <player> op | perm <node> | hold <id>          (0 is an empty hand)",
            "  <player> break <id> | place <id> | craft <id>",
            "  <player> click <ACTION> [<blockId>]",
            "  <player> interact <cow|sheep|other> | hit <cow|sheep|other> | tame",
            "  <player> armor <SLOTTYPE> <id> [shift]         (id on the cursor, or in the slot when shift)",
            "  <player> /<command> [args] | /<command> [args] | stop");
    static final Logger log = Logger.getLogger("Minecraft");

    static {
        log.setUseParentHandlers(false);
        log.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                Throwable thrown = record.getThrown();
                System.out.println("[" + record.getLevel() + "] " + record.getMessage() + (thrown == null ? "" : ": " + thrown));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Set<Plugin> enabled = new HashSet<>();
    /** Each entry is { plugin, listener, handler method }. */
    private final List<Object[]> handlers = new ArrayList<>();
    /** Each command name maps to { plugin, usage }. */
    private final Map<String, Object[]> commands = new HashMap<>();
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final Map<String, StandInPlayer> players = new HashMap<>();
    private final CommandSender console = message -> System.out.println("[console] " + strip(message));

    public StandInServer(boolean vault) {
        if (vault) {
            JavaPlugin stand = new JavaPlugin() {
                @Override
                public void onEnable() {
                    services.put(Permission.class, new Permission() { });
                }
            };
            stand.init(this, "Vault", "stand-in");
            plugins.put("Vault", stand);
            enable(stand);
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(!Arrays.asList(args).contains("--no-vault"));
        File folder = new File("plugins");
        folder.mkdir();
        File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
        Arrays.sort(jars);
        for (File jar : jars) {
            server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, StandInServer.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            server.console(line);
        }
        server.stop();
    }

    /** Loads and enables the plug-in that the plugin.yml of this class loader names. */
    public void load(ClassLoader loader) {
        try {
            Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
            JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
            plugin.init(this, (String) description.get("name"), description.get("version"));
            plugins.put((String) description.get("name"), plugin);
            @SuppressWarnings("unchecked")
            Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
            if (declared != null) {
                // Only the usage of each declared command is kept; unlike Bukkit, its aliases and
                // permission are ignored, so any sender reaches onCommand.
                declared.forEach((name, about) -> commands.put(name.toLowerCase(), new Object[] { plugin, about == null ? null : about.get("usage") }));
            }
            enable(plugin);
        } catch (Exception e) {
            log.log(Level.SEVERE, "Could not load a plug-in from " + loader, e);
        }
    }

    private void enable(Plugin plugin) {
        enabled.add(plugin);
        try {
            plugin.onEnable();
        } catch (Throwable e) {
            log.log(Level.SEVERE, "Error occurred while enabling " + plugin + " (Is it up to date?)", e);
            disablePlugin(plugin);
        }
    }

    /** Disables every plug-in, as the server does when it stops. */
    public void stop() {
        for (Plugin plugin : new ArrayList<>(plugins.values())) {
            disablePlugin(plugin);
        }
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    @Override
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return services.containsKey(service) ? new RegisteredServiceProvider<>(service.cast(services.get(service))) : null;
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public void disablePlugin(Plugin plugin) {
        if (enabled.remove(plugin)) {
            // Unlike Bukkit, which unregisters a disabled plug-in's services, anything it put into
            // the services map stays there.
            handlers.removeIf(handler -> handler[0] == plugin);
            try {
                plugin.onDisable();
            } catch (Throwable e) {
                log.log(Level.SEVERE, "Error occurred while disabling " + plugin, e);
            }
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        if (!enabled.contains(plugin)) {
            throw new IllegalPluginAccessException("Plugin attempted to register " + listener + " while not enabled");
        }
        // Only public methods are scanned, unlike Bukkit, which also registers the non-public
        // @EventHandler methods of the listener class; annotated methods with another parameter
        // count are skipped.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Object[] { plugin, listener, method });
            }
        }
    }

    /** Runs every handler that takes this event, LOWEST priority first. */
    @Override
    public void callEvent(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Object[] handler : new ArrayList<>(handlers)) {
                Method method = (Method) handler[2];
                // Unlike Bukkit, a handler's ignoreCancelled flag is not checked, so every
                // matching handler runs on a cancelled event as well.
                if (method.getAnnotation(EventHandler.class).priority() == priority && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(handler[1], event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        log.log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to " + handler[0], e.getCause());
                    }
                }
            }
        }
    }

    /** Runs console lines and returns what they printed, which is printed too. */
    public String console(String... lines) {
        return capture(() -> Arrays.stream(lines).forEach(this::handle));
    }

    /** Returns what the task prints, and prints it. */
    public String capture(Runnable task) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            task.run();
        } finally {
            System.setOut(out);
        }
        out.print(buffer);
        return buffer.toString();
    }

    private void handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].startsWith("/")) {
                command(console, words, 0);
                return;
            }
            StandInPlayer player = players.computeIfAbsent(words[0], StandInPlayer::new);
            Event event;
            switch (words[1]) {
            case "op":
                player.op = true;
                return;
            case "perm":
                player.nodes.add(words[2].toLowerCase());
                return;
            case "hold":
                if (Material.getMaterial(Integer.parseInt(words[2])) == null) {
                    System.out.println("No item has the id " + words[2]);
                    return;
                }
                player.hand = new ItemStack(Integer.parseInt(words[2]));
                return;
            case "break":
                event = new BlockBreakEvent(block(words[2]), player);
                break;
            case "place":
                event = new BlockPlaceEvent(block(words[2]), player);
                break;
            case "click":
                event = new PlayerInteractEvent(player, Action.valueOf(words[2]), words.length > 3 ? block(words[3]) : null);
                break;
            case "interact":
                event = new PlayerInteractEntityEvent(player, entity(words[2]));
                break;
            case "hit":
                entity(words[2]);
                event = new EntityDamageByEntityEvent(player);
                break;
            case "tame":
                event = new EntityTameEvent(player);
                break;
            case "armor":
                boolean shift = words.length > 4 && words[4].equals("shift");
                ItemStack moved = new ItemStack(Integer.parseInt(words[3]));
                event = new InventoryClickEvent(player, InventoryType.SlotType.valueOf(words[2]), shift ? new ItemStack(0) : moved, shift ? moved : new ItemStack(0), shift);
                break;
            case "craft":
                ItemStack result = new ItemStack(Integer.parseInt(words[2]));
                event = new CraftItemEvent(() -> result, player);
                break;
            default:
                if (!words[1].startsWith("/")) {
                    throw new IllegalArgumentException(words[1]);
                }
                command(player, words, 1);
                return;
            }
            callEvent(event);
            System.out.println(event instanceof CraftItemEvent ? "result " + ((CraftItemEvent) event).getResult() : event.isCancelled() ? "cancelled" : "allowed");
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println(USAGE);
        }
    }

    /** A command that a plugin.yml declares goes to its enabled plug-in; its usage shows when that returns false. */
    private void command(CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1);
        Object[] declared = commands.get(label.toLowerCase());
        if (declared == null || !enabled.contains(declared[0])) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else if (!((Plugin) declared[0]).onCommand(sender, new Command(label.toLowerCase()) { }, label, Arrays.copyOfRange(words, at + 1, words.length))
                && declared[1] != null) {
            sender.sendMessage(declared[1].toString().replace("<command>", label));
        }
    }

    private static Block block(String id) {
        int typeId = Integer.parseInt(id);
        return new Block() {
            @Override
            public int getTypeId() {
                return typeId;
            }

            @Override
            public Material getType() {
                return Material.getMaterial(typeId);
            }
        };
    }

    private static Entity entity(String kind) {
        switch (kind) {
        case "cow":
            return new Cow() { };
        case "sheep":
            return new Sheep() { };
        case "other":
            return new Entity() { };
        default:
            throw new IllegalArgumentException(kind);
        }
    }

    /** Drops the colour codes that ChatColor puts into a message. */
    static String strip(String message) {
        return message.replaceAll("\u00A7.", "");
    }

    /** A player made on first mention; an operator has every node. */
    static class StandInPlayer implements Player {
        final String name;
        final Set<String> nodes = new HashSet<>();
        boolean op;
        ItemStack hand = new ItemStack(0);

        StandInPlayer(String name) {
            this.name = name;
        }

        @Override
        public void sendMessage(String message) {
            System.out.println("[" + name + "] " + strip(message));
        }

        @Override
        public boolean hasPermission(String node) {
            // Unlike Bukkit, permission defaults declared in plugin.yml are not applied: an
            // operator has every node, including those whose default is false, and anyone else has
            // only the nodes given with perm.
            return op || nodes.contains(node.toLowerCase());
        }

        @Override
        public boolean isOp() {
            return op;
        }

        @Override
        public ItemStack getItemInHand() {
            return hand;
        }
    }
}
