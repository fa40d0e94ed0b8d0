// Stand-in for the Essentials plugin (com.earth2me.essentials): balances, balance top, Vault economy.
package com.earth2me.essentials;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

/**
 * Accounts by player name, one balance per player in every world. Banks are not implemented.
 */
public class Essentials implements Economy {
    /**
     * Set by start(); null when Essentials is not running.
     */
    public static Essentials instance;

    private final Map<String, Account> accounts = new LinkedHashMap<>();

    public static Essentials start() { return instance = new Essentials(); }

    public synchronized void setBalance(String name, UUID uuid, double amount) { accounts.put(name, new Account(name, uuid, amount)); }

    public BalanceTop getBalanceTop() { return new BalanceTop(); }

    @Override
    public boolean isEnabled() { return true; }

    @Override
    public String getName() { return "Essentials Economy"; }

    @Override
    public boolean hasBankSupport() { return false; }

    @Override
    public int fractionalDigits() { return 2; }

    @Override
    public String format(double amount) { return String.format(Locale.US, "$%,.2f", amount); }

    @Override
    public String currencyNamePlural() { return "dollars"; }

    @Override
    public String currencyNameSingular() { return "dollar"; }

    @Override
    public synchronized boolean hasAccount(String player) { return accounts.containsKey(player); }

    @Override
    public boolean hasAccount(String player, String world) { return hasAccount(player); }

    @Override
    public synchronized double getBalance(String player) { return accounts.containsKey(player) ? accounts.get(player).balance : 0; }

    @Override
    public double getBalance(String player, String world) { return getBalance(player); }

    @Override
    public boolean has(String player, double amount) { return getBalance(player) >= amount; }

    @Override
    public boolean has(String player, String world, double amount) { return has(player, amount); }

    @Override
    public EconomyResponse withdrawPlayer(String player, double amount) { return change(player, amount, true); }

    @Override
    public EconomyResponse withdrawPlayer(String player, String world, double amount) { return change(player, amount, true); }

    @Override
    public EconomyResponse depositPlayer(String player, double amount) { return change(player, amount, false); }

    @Override
    public EconomyResponse depositPlayer(String player, String world, double amount) { return change(player, amount, false); }

    @Override
    public EconomyResponse createBank(String name, String player) { return noBanks(); }

    @Override
    public EconomyResponse deleteBank(String name) { return noBanks(); }

    @Override
    public EconomyResponse bankBalance(String name) { return noBanks(); }

    @Override
    public EconomyResponse bankHas(String name, double amount) { return noBanks(); }

    @Override
    public EconomyResponse bankWithdraw(String name, double amount) { return noBanks(); }

    @Override
    public EconomyResponse bankDeposit(String name, double amount) { return noBanks(); }

    @Override
    public EconomyResponse isBankOwner(String name, String player) { return noBanks(); }

    @Override
    public EconomyResponse isBankMember(String name, String player) { return noBanks(); }

    @Override
    public List<String> getBanks() { return new ArrayList<>(); }

    /**
     * The UUID is the online player's, else the offline-mode one made from the name.
     */
    @Override
    public synchronized boolean createPlayerAccount(String player) {
        if (accounts.containsKey(player)) return false;
        Player online = Bukkit.getServer() == null ? null : Bukkit.getPlayer(player);
        UUID uuid = online != null ? online.getUniqueId() : UUID.nameUUIDFromBytes(("OfflinePlayer:" + player).getBytes());
        accounts.put(player, new Account(player, uuid, 0));
        return true;
    }

    @Override
    public boolean createPlayerAccount(String player, String world) { return createPlayerAccount(player); }

    /**
     * Fails for a missing account, a negative or non-finite amount, or too little money.
     */
    private synchronized EconomyResponse change(String player, double amount, boolean withdraw) {
        Account account = accounts.get(player);
        if (account == null) return new EconomyResponse(amount, 0, ResponseType.FAILURE, "Account not found");
        String error = !(amount >= 0) || Double.isInfinite(amount) ? "Invalid amount"
                : withdraw && account.balance < amount ? "Insufficient funds" : null;
        if (error != null) return new EconomyResponse(amount, account.balance, ResponseType.FAILURE, error);
        account.balance += withdraw ? -amount : amount;
        return new EconomyResponse(amount, account.balance, ResponseType.SUCCESS, null);
    }

    private static EconomyResponse noBanks() { return new EconomyResponse(0, 0, ResponseType.NOT_IMPLEMENTED, "Essentials does not support banks"); }

    public class BalanceTop {
        /**
         * Every account, richest first.
         */
        public Map<UUID, Account> getBalanceTopCache() {
            // Builds a fresh richest-first snapshot on every call, so balances set a moment ago
            // appear at once. EssentialsX instead returns a cache that only changes after
            // calculateBalanceTopMapAsync has run.
            Map<UUID, Account> cache = new LinkedHashMap<>();
            synchronized (Essentials.this) {
                accounts.values().stream().sorted((a, b) -> Double.compare(b.balance, a.balance))
                        .forEach(a -> cache.put(a.uuid, new Account(a.name, a.uuid, a.balance)));
            }
            return cache;
        }
    }

    public static final class Account {
        private final String name;
        private final UUID uuid;
        private double balance;

        private Account(String name, UUID uuid, double balance) {
            this.name = name;
            this.uuid = uuid;
            this.balance = balance;
        }

        /**
         * "prefix name"; the prefix, in brackets, is the player's Vault chat prefix in its world
         * while online, else "[Player]" in colours.
         */
        public String getDisplayName() {
            String prefix = null;
            Player player = Bukkit.getServer() == null ? null : Bukkit.getPlayer(uuid);
            RegisteredServiceProvider<Chat> chat = player == null ? null : Bukkit.getServer().getServicesManager().getRegistration(Chat.class);
            if (chat != null) prefix = chat.getProvider().getPlayerPrefix(player.getWorld().getName(), name);
            return (prefix == null ? "\u00a77[\u00a7fPlayer\u00a77]" : prefix) + "\u00a7r " + name;
        }

        /**
         * Returns a double, where EssentialsX's balance-top entry gives its balance as a
         * BigDecimal.
         */
        public double getBalance() { return balance; }
    }
}
