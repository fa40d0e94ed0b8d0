/*
 * Looks up three Vault services through PluginForgery.getService and wraps each one found in the
 * matching ForgeryAPI.INSTANCE field. Each lookup is independent: a missing service only logs a
 * warning and leaves its field untouched, while the others still load. onDisable clears a field
 * only while it holds the Vault wrapper, so an implementation from elsewhere survives.
 */
package by.lanvinex.pluginforgery;

import by.lanvinex.pluginforgery.impl.vault.VaultForgeryChat;
import by.lanvinex.pluginforgery.impl.vault.VaultForgeryEconomy;
import by.lanvinex.pluginforgery.impl.vault.VaultForgeryPermissions;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

public class VaultIntegration {
    public void onEnable(PluginForgery plugin) {
        // A null result covers both no registration and a registration without a provider;
        // getService has already logged its own warning by then.
        Permission permission = plugin.getService(Permission.class, "Vault-Permissions");

        if (permission != null) {
            ForgeryAPI.INSTANCE.permissions = new VaultForgeryPermissions(permission);

            PluginForgery.LOGGER.info("Vault Permissions is loaded!");
        } else {
            PluginForgery.LOGGER.warn("Unable to setup Vault Permissions!");
        }

        Chat chat = plugin.getService(Chat.class, "Vault-Chat");

        if (chat != null) {
            ForgeryAPI.INSTANCE.chat = new VaultForgeryChat(chat);

            PluginForgery.LOGGER.info("Vault Chat is loaded!");
        } else {
            PluginForgery.LOGGER.warn("Unable to setup Vault Chat!");
        }

        Economy economy = plugin.getService(Economy.class, "Vault-Economy");

        if (economy != null) {
            ForgeryAPI.INSTANCE.economy = new VaultForgeryEconomy(economy);

            PluginForgery.LOGGER.info("Vault Economy is loaded!");
        } else {
            PluginForgery.LOGGER.warn("Unable to setup Vault Economy!");
        }
    }

    public void onDisable() {
        // instanceof is false for null, so an empty field is left alone without a separate check.
        if (ForgeryAPI.INSTANCE.economy instanceof VaultForgeryEconomy)
            ForgeryAPI.INSTANCE.economy = null;
        if (ForgeryAPI.INSTANCE.permissions instanceof VaultForgeryPermissions)
            ForgeryAPI.INSTANCE.permissions = null;
        if (ForgeryAPI.INSTANCE.chat instanceof VaultForgeryChat)
            ForgeryAPI.INSTANCE.chat = null;
    }
}
