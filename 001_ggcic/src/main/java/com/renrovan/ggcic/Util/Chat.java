/*
 * Static helpers that each send one fixed dark-red refusal line to a player, so code elsewhere can
 * report a blocked action with a single call. None of them keeps state, and callers decide when a
 * check has failed.
 */
package com.renrovan.ggcic.Util;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * No instance is needed, because every member is static and takes the player who should see the
 * text.
 */
public class Chat {

    /**
     * Prefixing ChatColor.DARK_RED colors the whole message red, because a color code applies to
     * all text after it in the string.
     */
    public static void ArmorMessage(Player plr) {
        plr.sendMessage(ChatColor.DARK_RED + "You are not allowed to wear this armor");
    }

    public static void WarningBreakMessage(Player plr) {
        plr.sendMessage(ChatColor.DARK_RED + "You are not allowed to break this block");
    }

    public static void WarningPlaceMessage(Player plr) {
        plr.sendMessage(ChatColor.DARK_RED + "You are not allowed to place this block");
    }

    public static void WarningDamageMessage(Player plr) {
        plr.sendMessage(ChatColor.DARK_RED + "You are not allowed to damage with this item");
    }

    public static void WarningBowMessage(Player plr) {
        plr.sendMessage(ChatColor.DARK_RED + "You are not allowed to use a bow");
    }

    public static void WarningBreedingMessage(Player plr) {
        plr.sendMessage(ChatColor.DARK_RED + "You are not allowed to breed");
    }

    public static void WarningToolMessage(Player plr) {
        plr.sendMessage(ChatColor.DARK_RED + "You are not allowed to use this tool");
    }

    public static void WarningCraftMessage(Player plr) {
        plr.sendMessage(ChatColor.DARK_RED + "You are not allowed to craft this item");
    }

    /**
     * This one reports a missing permission rather than a blocked action, and its name starts
     * lowercase, so callers must match that case.
     */
    public static void noPermissionMessage(Player plr) {
        plr.sendMessage(ChatColor.DARK_RED + "You dont have permissions");
    }

    public static void WarningBrewMessage(Player plr) {
        plr.sendMessage(ChatColor.DARK_RED + "You are not allowed to brew");
    }

    public static void WarningEnchantMessage(Player plr) {
        plr.sendMessage(ChatColor.DARK_RED + "You are not allowed to entchant");
    }

    public static void WarningAnvilMessage(Player plr) {
        plr.sendMessage(ChatColor.DARK_RED + "You are not allowed to use an anvil");
    }

    public static void WarningSaddleMessage(Player plr) {
        plr.sendMessage(ChatColor.DARK_RED + "You are not allowed to use a saddle");
    }

    public static void WarningTameMessage(Player plr) {
        plr.sendMessage(ChatColor.DARK_RED + "You are not allowed to tame");
    }

    /**
     * Sent when shift-clicking armour is refused; the message is sent exactly as written.
     */
    public static void ShiftClickBug(Player plr){
        plr.sendMessage(ChatColor.DARK_RED + "You cannot shift click Armour this is a temp fixfor a bug!");
    }
}
