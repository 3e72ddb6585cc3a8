/*
 * Plugin entry point. On enable it creates the plugin folder, loads Config.yml from it with the
 * bundled Config.yml as defaults, and writes the file back. It then checks for Vault, looks up
 * Vault's permission service and registers every listener. The config lives in static fields so
 * that listeners read Main.Config directly. onEnable loads the config before registerEvents, so it
 * exists before any handler runs.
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

	/**
	 * This is a relative path, resolved against the server process's working directory.
	 */
	public static String directory = "plugins" + File.separator + "GGCItemControl";
	public static File ConfigFile = null;
	/**
	 * It is shared by all listeners and stays null until getCustomConfig or reloadCustomConfig
	 * runs.
	 */
	public static FileConfiguration Config = null;

	public final static Logger log = Logger.getLogger("Minecraft");
	/**
	 * Set by setupPermissions, and it stays null when no permission provider is registered.
	 */
	public static Permission permission = null;

	public void onEnable() {
		(new File(directory)).mkdir();
		// With copyDefaults on, the save below writes the bundled default values into the file, so
		// the first run produces a complete Config.yml.
		getCustomConfig().options().copyDefaults(true);
		saveCustomConfig();
		VaultCheck();
		// The permission lookup runs after the Vault check, because it asks the services manager
		// for Vault's Permission type.
		setupPermissions();
		registerEvents();
		log.info("[GGCItemControl] Version 1.0 is Enabled");
	}

	public void onDisable(){
		// Saving on disable writes out the in-memory config, including any values changed while
		// the server ran.
		saveCustomConfig();
		log.info("[GGCItemControl] Version 1.0 Is Disabled");
	}

	public boolean setupPermissions(){
		RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(Permission.class);
		if (permissionProvider != null) {
			permission = permissionProvider.getProvider();
		}
		return (permission != null);
	}

	private void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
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
		if (VaultPlugin == null) 
		{ 
			System.out.print("Vault not found, disabling " + this); 
			getServer().getPluginManager().disablePlugin(this); 
			return false; 
		} else { 
			System.out.print("[GGCItemControl] Vault found."); 
			return true; 
		} 
	} 
	/*--------- Config Code --------*/

	public static String getMainDirectory() { return Main.directory; }

	public void reloadCustomConfig() {
		// The file is resolved once, and later reloads reuse the same File.
		if (ConfigFile == null) {
			ConfigFile = new File(getMainDirectory(), "Config.yml");
		}
		// When the file does not exist, loadConfiguration yields an empty configuration, so the
		// values then come only from the bundled defaults set below.
		Config = YamlConfiguration.loadConfiguration(ConfigFile);
		InputStream defConfigStream = this.getResource("Config.yml");
		if (defConfigStream != null) {
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			Config.setDefaults(defConfig);
		}
	}

	/**
	 * This lazily loads the config on first call and returns the same static instance afterwards.
	 */
	public FileConfiguration getCustomConfig() {
		if (Config == null) {
			this.reloadCustomConfig();
		}
		return Config;
	}

	public static void saveCustomConfig() {
		// Before the config has been loaded there is nothing to save, so the call returns without
		// writing.
		if ((Config == null) || (ConfigFile == null)) {
			return;
		}
		try {
			Config.save(ConfigFile);
		} catch (IOException ex) {
			Logger.getLogger(JavaPlugin.class.getName()).log(Level.SEVERE, "Could not save Config to " + ConfigFile, ex);
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {    	
		// Only the ggcic command is handled. Returning false for any other command lets Bukkit
		// show that command's usage.
		if (cmd.getName().equalsIgnoreCase("ggcic")) {
			sender.sendMessage(ChatColor.GREEN + "[GGCIC] GGCItemControl v1.1");
			return true;
		} else { 
			return false; 
		}
	}
}
