/* Vault's permission service, stood in: GGCItemControl only looks it up. */
package net.milkbowl.vault.permission;

public abstract class Permission {
}
