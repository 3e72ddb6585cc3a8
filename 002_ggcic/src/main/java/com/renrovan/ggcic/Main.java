/*
 * Serves as the plugin entry point. On enable it creates the plugin folder, loads Config.yml from
 * that folder with defaults taken from the Config.yml bundled in the jar, and writes the merged
 * result back. It then requires Vault, looks up Vault's Permission service and registers the
 * control listeners. The configuration lives in static fields so that listeners read it as
 * Main.Config, and onEnable loads it before registering events. onDisable saves the configuration
 * again, and the single command prints the plugin name.
 */
package com.renrovan.ggcic;

import com.renrovan.ggcic.Listeners.ArmorControl;
import com.renrovan.ggcic.Listeners.BlockBreakControl;
import com.renrovan.ggcic.Listeners.BlockPlaceControl;
import com.renrovan.ggcic.Listeners.CraftingControl;
import com.renrovan.ggcic.Listeners.ItemControl;
import com.renrovan.ggcic.Listeners.MiscControl;
import com.renrovan.ggcic.Listeners.SwordControl;
import com.renrovan.ggcic.Listeners.WeaponControl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    // Plugin main directory
    public static String directory = "plugins" + File.separator + "GGCItemControl";
    // Custom config.yml variables
    public static File ConfigFile = null;
    /**
     * This stays null until getCustomConfig or reloadCustomConfig first runs, so it must be loaded
     * before any listener reads it.
     */
    public static FileConfiguration Config = null;
    // Server log variable
    public static final Logger log = Logger.getLogger("Minecraft");
    //Vault
    public static Permission permission = null;

    @Override
    public void onEnable() {
        // Create plugin directory if it doesn't exists
        new File(directory).mkdir();
        // Copy default values from config.yml to plugin configuration if they doesn't exits
        getCustomConfig().options().copyDefaults(true);
        saveCustomConfig();
        // Checks if vault is present in the server; the plugin is disabled without it
        if (!VaultCheck()) {
            // When Vault is missing, VaultCheck has already disabled the plugin. Returning here
            // skips permission setup and listener registration, but by this point the config has
            // already been written.
            return;
        }
        // Setup permissions
        setupPermissions();
        //Register events
        registerEvents();
        //Logger
        log.info("[GGCItemControl] Version 1.2 is Enabled");

    }

    @Override
    public void onDisable() {
        saveCustomConfig();
        log.info("[GGCItemControl] Version 1.2 Is Disabled");
    }

    /**
     * Stores Vault's Permission provider in the static field and reports whether one was found.
     * onEnable ignores this result, so the field stays null when no provider is registered.
     */
    public boolean setupPermissions() {
        RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(Permission.class);
        if (permissionProvider != null) {
            permission = permissionProvider.getProvider();
        }
        return (permission != null);

    }

    /**
     * Each listener is constructed once here, so any per-instance state, such as MiscControl's
     * breeding flag, is shared by all players.
     */
    private void registerEvents() {
        final PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(new ArmorControl(), this);
        pm.registerEvents(new BlockBreakControl(), this);
        pm.registerEvents(new BlockPlaceControl(), this);
        pm.registerEvents(new MiscControl(), this);
        pm.registerEvents(new WeaponControl(), this);
        pm.registerEvents(new CraftingControl(), this);
        pm.registerEvents(new ItemControl(), this);
        pm.registerEvents(new SwordControl(), this);
        log.info("[GGCItemControl] Events Registered");
    }

    private boolean VaultCheck() {
        Plugin VaultPlugin = getServer().getPluginManager().getPlugin("Vault");
        if (VaultPlugin == null) {
            System.out.print("Vault not found, disabling " + this);
            // The plugin is disabled from inside onEnable, which is why onEnable checks the false
            // return and stops.
            getServer().getPluginManager().disablePlugin(this);
            return false;
        } else {
            System.out.print("[GGCItemControl] Vault found.");
            return true;
        }
    }

    // Get the GGCItemControl Plugin directory 
    public static String getMainDirectory() {
        return directory;
    }

    // Config.yml stuff, here we create defaults and save the configuration for the plugin, this way we can modify or add any setting and load it inside the plugin using this code.
    public void reloadCustomConfig() {
        if (ConfigFile == null) {
            // The File object is created only once, so every later reload rereads the same path.
            ConfigFile = new File(getMainDirectory(), "Config.yml");
        }
        Config = YamlConfiguration.loadConfiguration(ConfigFile);
        // Defaults come from the resource inside the plugin jar. If that resource is absent, keys
        // missing from the file read as the type default, for example false for getBoolean.
        InputStream defConfigStream = this.getResource("Config.yml");
        if (defConfigStream != null) {
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            Config.setDefaults(defConfig);
        }
    }

    public FileConfiguration getCustomConfig() {
        if (Config == null) {
            this.reloadCustomConfig();
        }
        return Config;
    }

    public static void saveCustomConfig() {
        // Does nothing until reloadCustomConfig has set both fields.
        if (Config == null || ConfigFile == null) {
            return;
        }
        try {
            Config.save(ConfigFile);
        } catch (IOException ex) {
            // An I/O failure is logged rather than thrown, so enabling or disabling carries on.
            Logger.getLogger(JavaPlugin.class.getName()).log(Level.SEVERE, "Could not save Config to " + ConfigFile, ex);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only the ggcic command is handled. Returning false for any other command lets Bukkit
        // show that command's usage text.
        if (cmd.getName().equalsIgnoreCase("ggcic")) {
            sender.sendMessage(ChatColor.GREEN + "[GGCIC] GGCItemControl v1.2");
            return true;
        } else {
            return false;
        }
    }
}
