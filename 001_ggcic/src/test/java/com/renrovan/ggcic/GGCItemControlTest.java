/*
 * Drives the plug-in end to end: each test deletes the config, loads plugin.yml and Main into a
 * fresh StandInServer through start, then sends console lines such as "alice break 4" and compares
 * what they print. Within one test the server keeps granted nodes and the held item, so later
 * lines build on earlier ones. A refused action prints the player's message and then "cancelled",
 * a passing one prints "allowed", and a craft prints its result.
 */
package com.renrovan.ggcic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

/** Each use of GGCItemControl 1.1, through its plugin.yml and Main as the stand-in server loads them. */
public class GGCItemControlTest {
    /**
     * This is the folder that start puts in Main.directory, so Main reads and saves this file.
     */
    private static final File CONFIG = new File("target/GGCItemControl/Config.yml");
    private StandInServer server;
    private String log;

    @Before
    public void removeConfig() {
        CONFIG.delete();
    }

    /**
     * Main keeps its config in static fields, so they are cleared here; otherwise one test's
     * switches would leak into the next. vault says whether the server offers the Vault permission
     * service.
     */
    private void start(boolean vault) {
        Main.directory = "target/GGCItemControl";
        Main.Config = null;
        Main.ConfigFile = null;
        server = new StandInServer(vault);
        log = server.capture(() -> server.load(getClass().getClassLoader()));
    }

    private static void writeConfig(String yaml) throws Exception {
        // On a first run the folder may not exist yet, since removeConfig only deletes the file.
        CONFIG.getParentFile().mkdirs();
        Files.write(CONFIG.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void enableWritesEveryControlKeyAndKeepsTheFilesValues() throws Exception {
        // Only Armor is set, to false, so enable must add the other switches from the bundled
        // Config.yml and keep this value.
        writeConfig("Control:\n  Armor: false\n");
        start(true);
        assertTrue(log, log.contains("Vault found") && log.contains("Events Registered") && log.contains("is Enabled"));
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(CONFIG);
        // The bundled Control section lists the switches, and each must reach the saved file as a
        // Boolean.
        Map<?, ?> bundled = (Map<?, ?>) YamlConfiguration.loadConfiguration(Main.class.getResourceAsStream("/Config.yml")).get("Control");
        for (Object key : bundled.keySet()) {
            assertTrue(key.toString(), saved.get("Control." + key) instanceof Boolean);
        }
        assertEquals(false, saved.get("Control.Armor"));
    }

    @Test
    public void withoutVaultThePluginIsDisabledAndNoListenerActs() {
        start(false);
        assertTrue(log, log.contains("Vault not found, disabling GGCItemControl v1.1"));
        assertTrue(log, log.contains("Error occurred while enabling GGCItemControl v1.1"));
        // The failed enable registers no listener, so even an unpermitted break of block 4 passes.
        assertEquals("allowed\n", server.console("alice break 4"));
    }

    @Test
    public void commandAnswersTheVersion() {
        start(true);
        assertEquals("[alice] [GGCIC] GGCItemControl v1.1\n", server.console("alice /ggcic"));
    }

    @Test
    public void disableSavesTheConfig() {
        start(true);
        // Deleting the file after enable means only the save on stop can bring it back.
        CONFIG.delete();
        assertTrue(server.capture(server::stop).contains("Is Disabled"));
        assertTrue(CONFIG.exists());
    }

    @Test
    public void armourSlotsAreChecked() {
        start(true);
        // A shift click is refused in both ARMOR and CONTAINER slots, while a plain click outside
        // ARMOR passes even with 310 and no node.
        assertEquals("[alice] You cannot shift click Armour this is a temp fixfor a bug!\ncancelled\n", server.console("alice armor ARMOR 0 shift"));
        assertEquals("[alice] You are not allowed to wear this armor\ncancelled\n", server.console("alice armor ARMOR 310"));
        assertEquals("[alice] You cannot shift click Armour this is a temp fixfor a bug!\ncancelled\n", server.console("alice armor CONTAINER 310 shift"));
        assertEquals("allowed\n", server.console("alice armor CONTAINER 310"));
    }

    @Test
    public void breakingBlockNNeedsItsNode() {
        start(true);
        assertEquals("[alice] You are not allowed to break this block\ncancelled\n", server.console("alice break 4"));
        // perm and hold print nothing, so a chained line shows only the last action's output.
        assertEquals("allowed\n", server.console("alice perm GGCIC.Break.4", "alice break 4"));
    }

    @Test
    public void placingBlockNNeedsItsNode() {
        start(true);
        assertEquals("[alice] You are not allowed to place this block\ncancelled\n", server.console("alice place 1"));
        assertEquals("allowed\n", server.console("alice perm GGCIC.Place.1", "alice place 1"));
    }

    @Test
    public void craftingResultNNeedsItsNode() {
        start(true);
        // Crafting reports the click's result, DENY or DEFAULT, because the stub's
        // InventoryClickEvent turns cancelling into a result.
        assertEquals("[alice] You are not allowed to craft this item\nresult DENY\n", server.console("alice craft 5"));
        assertEquals("result DEFAULT\n", server.console("alice perm GGCIC.Craft.5", "alice craft 5"));
    }

    @Test
    public void breakingWithAToolNeedsItsKindAndTier() {
        start(true);
        // Break.4 is granted first, so only the tool check on the held iron pickaxe (257) can
        // refuse.
        server.console("alice perm GGCIC.Break.4", "alice hold 257");
        assertEquals("[alice] You are not allowed to use this tool\ncancelled\n", server.console("alice break 4"));
        assertEquals("allowed\n", server.console("alice perm GGCIC.Pick.Iron", "alice break 4"));
    }

    @Test
    public void hittingWithASwordNeedsItsTier() {
        start(true);
        // With Damage.Sword granted, the refusal comes from SwordControl's tier check on the iron
        // sword (267).
        server.console("alice perm GGCIC.Damage.Sword", "alice hold 267");
        assertEquals("[alice] You are not allowed to damage with this item\ncancelled\n", server.console("alice hit cow"));
        assertEquals("allowed\n", server.console("alice perm GGCIC.Sword.Iron", "alice hit cow"));
    }

    @Test
    public void hittingNeedsTheWeaponKindsNode() {
        start(true);
        assertEquals("[alice] You are not allowed to damage with this item\ncancelled\n", server.console("alice hold 258", "alice hit other"));
        assertEquals("allowed\n", server.console("alice perm GGCIC.Damage.Axe", "alice hit other"));
        // An empty hand (id 0) is refused as well, although Damage.Axe was granted on the line
        // before.
        assertEquals("[alice] You are not allowed to damage with this item\ncancelled\n", server.console("alice hold 0", "alice hit other"));
    }

    @Test
    public void miscUsesNeedTheirNodes() {
        start(true);
        // Each row gives the held id, the click with its block id, and the end of the expected
        // refusal message.
        String[][] uses = { { "261", "RIGHT_CLICK_AIR", "use a bow" },
            { "346", "RIGHT_CLICK_BLOCK 1", "use this tool" }, { "327", "RIGHT_CLICK_BLOCK 1", "place this block" },
            { "326", "RIGHT_CLICK_BLOCK 1", "place this block" }, { "0", "RIGHT_CLICK_BLOCK 117", "brew" },
            { "0", "RIGHT_CLICK_BLOCK 116", "entchant" }, { "0", "RIGHT_CLICK_BLOCK 145", "use an anvil" } };
        for (String[] use : uses) {
            assertEquals("[alice] You are not allowed to " + use[2] + "\ncancelled\n", server.console("alice hold " + use[0], "alice click " + use[1]));
        }
        assertEquals("allowed\n", server.console("alice perm GGCIC.Misc.Anvil", "alice click RIGHT_CLICK_BLOCK 145"));
        // Holding wheat (296) while interacting with a cow counts as breeding.
        assertEquals("[alice] You are not allowed to breed\ncancelled\n", server.console("alice hold 296", "alice interact cow"));
    }

    @Test
    public void aSwitchSetToFalseTurnsItsControlOff() throws Exception {
        // Three switches are off, and Craft is left out of the file, so it stays on, as the last
        // check shows.
        writeConfig("Control:\n  Sword: false\n  BlockBreak: false\n  Misc: false\n");
        start(true);
        assertEquals("allowed\n", server.console("alice perm GGCIC.Damage.Sword", "alice hold 267", "alice hit cow"));
        assertEquals("allowed\n", server.console("alice break 4"));
        assertEquals("allowed\n", server.console("alice hold 261", "alice click RIGHT_CLICK_AIR"));
        assertEquals("[alice] You are not allowed to craft this item\nresult DENY\n", server.console("alice craft 5"));
    }

    @Test
    public void aTierWithItsNodePassesAndWithoutItIsRefused() {
        start(true);
        // Armor nodes are per tier: Armor.Iron lets the iron chestplate (307) through but not the
        // gold one (315).
        assertEquals("allowed\n", server.console("alice perm GGCIC.Armor.Iron", "alice armor ARMOR 307"));
        assertEquals("[alice] You are not allowed to wear this armor\ncancelled\n", server.console("alice armor ARMOR 315"));
    }

    @Test
    public void aLeftClickWithABowPasses() {
        start(true);
        // A left click in the air with a bow passes, although a right click was refused in
        // miscUsesNeedTheirNodes.
        assertEquals("allowed\n", server.console("alice hold 261", "alice click LEFT_CLICK_AIR"));
    }
}
