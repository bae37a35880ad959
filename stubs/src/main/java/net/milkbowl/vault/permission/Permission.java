// Stand-in for Vault's permission service: only registered, never called.
package net.milkbowl.vault.permission;

public abstract class Permission {
}
