package com.renrovan.ggcic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

/** What 1.2's own files change, through its plugin.yml and Main as the stand-in server loads them. */
public class GGCItemControlTest {
    private static final File CONFIG = new File("target/GGCItemControl/Config.yml");
    private StandInServer server;
    private String log;

    @Before
    public void removeConfig() {
        CONFIG.delete();
    }

    private void start(boolean vault) {
        Main.directory = "target/GGCItemControl";
        Main.Config = null;
        Main.ConfigFile = null;
        server = new StandInServer(vault);
        log = server.capture(() -> server.load(getClass().getClassLoader()));
    }

    @Test
    public void enableWritesTheSaddleAndTameSwitches() {
        start(true);
        assertTrue(log, log.contains("Vault found") && log.contains("Events Registered") && log.contains("Version 1.2 is Enabled"));
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(CONFIG);
        // No config file exists, so both new switches come from the bundled defaults as true.
        assertEquals(true, saved.get("Control.Saddle"));
        assertEquals(true, saved.get("Control.Tame"));
    }

    @Test
    public void withoutVaultItReturnsEarlyAndNoListenerActs() {
        start(false);
        assertTrue(log, log.contains("Vault not found, disabling GGCItemControl v1.2"));
        // Unlike 1.1, onEnable returns without an error and before registering listeners, so the
        // break below passes.
        assertFalse(log, log.contains("Error occurred") || log.contains("Events Registered"));
        assertEquals("allowed\n", server.console("alice break 4"));
    }

    @Test
    public void commandAnswersTheVersion() {
        start(true);
        assertEquals("[alice] [GGCIC] GGCItemControl v1.2\n", server.console("alice /ggcic"));
    }

    @Test
    public void theListenersOf001ActInThe12Jar() {
        start(true);
        assertEquals("[alice] You are not allowed to break this block\ncancelled\n", server.console("alice break 4"));
        assertEquals("[alice] You are not allowed to place this block\ncancelled\n", server.console("alice place 1"));
        assertEquals("[alice] You are not allowed to craft this item\nresult DENY\n", server.console("alice craft 5"));
        assertEquals("[alice] You are not allowed to wear this armor\ncancelled\n", server.console("alice armor ARMOR 310"));
        // Break.4 is granted, so the refusal comes from the tool check on the iron pickaxe (257).
        assertEquals("[alice] You are not allowed to use this tool\ncancelled\n", server.console("alice perm GGCIC.Break.4", "alice hold 257", "alice break 4"));
        // Once Damage.Sword is granted, the diamond sword (276) is refused by the tier check.
        assertEquals("[alice] You are not allowed to damage with this item\ncancelled\n", server.console("alice perm GGCIC.Damage.Sword", "alice hold 276", "alice hit cow"));
    }

    @Test
    public void hittingNeedsTheWeaponKindsNode() {
        start(true);
        // A diamond spade (277) needs Damage.Shovel, and an empty hand is refused afterwards.
        assertEquals("[alice] You are not allowed to damage with this item\ncancelled\n", server.console("alice hold 277", "alice hit other"));
        assertEquals("allowed\n", server.console("alice perm GGCIC.Damage.Shovel", "alice hit other"));
        assertEquals("[alice] You are not allowed to damage with this item\ncancelled\n", server.console("alice hold 0", "alice hit other"));
    }

    @Test
    public void aSaddleNeedsItsNode() {
        start(true);
        assertEquals("[alice] You are not allowed to use a saddle\ncancelled\n", server.console("alice hold 329", "alice interact other"));
        // The nodes granted in this file, GGCIC.saddle and GGCIC.tame, are written in lower case
        // after the prefix.
        assertEquals("allowed\n", server.console("alice perm GGCIC.saddle", "alice interact other"));
    }

    @Test
    public void tamingNeedsItsNode() {
        start(true);
        assertEquals("[alice] You are not allowed to tame\ncancelled\n", server.console("alice tame"));
        assertEquals("allowed\n", server.console("alice perm GGCIC.tame", "alice tame"));
    }

    @Test
    public void breedingIsCheckedOnTheClickOnACowOrSheep() {
        start(true);
        assertEquals("[alice] You are not allowed to breed\ncancelled\n", server.console("alice hold 296", "alice interact sheep"));
        // Wheat stays held from the line before, yet a right click in the air passes, and so does
        // interacting with an entity that is neither a cow nor a sheep.
        assertEquals("allowed\n", server.console("alice click RIGHT_CLICK_AIR"));
        assertEquals("allowed\n", server.console("alice interact other"));
    }
}
