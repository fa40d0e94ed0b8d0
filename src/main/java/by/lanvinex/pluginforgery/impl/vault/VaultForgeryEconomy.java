/*
 * Adapts a Vault `Economy` to the project's `IForgeryEconomy` interface by forwarding each method
 * to the wrapped economy. Queries such as balances, names and formatting return Vault's values
 * unchanged. Operations that produce a Vault `EconomyResponse` are passed through `getResponse`,
 * which copies amount, balance and error message into a `ForgeryEconomyResponse` and maps the
 * result type onto the project's own enum. The only state is the wrapped economy, fixed in the
 * constructor.
 */
package by.lanvinex.pluginforgery.impl.vault;

import by.lanvinex.pluginforgery.api.economy.ForgeryEconomyResponse;
import by.lanvinex.pluginforgery.api.economy.IForgeryEconomy;

import java.util.List;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

public class VaultForgeryEconomy implements IForgeryEconomy {
    /**
     * Every method delegates to this service and none checks it for null, so a null given to the
     * constructor shows up as a NullPointerException on the first call.
     */
    private final Economy economy;

    public VaultForgeryEconomy(Economy economy) {
        this.economy = economy;
    }

    @Override
    public boolean isEnabled() { return economy.isEnabled(); }

    @Override
    public String getName() { return economy.getName(); }

    @Override
    public boolean hasBankSupport() { return economy.hasBankSupport(); }

    @Override
    public int fractionalDigits() { return economy.fractionalDigits(); }

    @Override
    public String format(double amount) { return economy.format(amount); }

    @Override
    public String currencyNamePlural() { return economy.currencyNamePlural(); }

    @Override
    public String currencyNameSingular() { return economy.currencyNameSingular(); }

    @Override
    public boolean hasAccount(String player) { return economy.hasAccount(player); }

    @Override
    public boolean hasAccount(String player, String world) { return economy.hasAccount(player, world); }

    @Override
    public double getBalance(String player) { return economy.getBalance(player); }

    @Override
    public double getBalance(String player, String world) { return economy.getBalance(player, world); }

    @Override
    public boolean has(String player, double amount) { return economy.has(player, amount); }

    @Override
    public boolean has(String player, String world, double amount) { return economy.has(player, world, amount); }

    /**
     * Withdrawals and deposits, with or without a world, all return through `getResponse`, so a
     * null Vault response reaches the caller as null rather than as an exception.
     */
    @Override
    public ForgeryEconomyResponse withdrawPlayer(String player, double amount) {
        return getResponse(economy.withdrawPlayer(player, amount));
    }

    @Override
    public ForgeryEconomyResponse withdrawPlayer(String player, String world, double amount) {
        return getResponse(economy.withdrawPlayer(player, world, amount));
    }

    @Override
    public ForgeryEconomyResponse depositPlayer(String player, double amount) {
        return getResponse(economy.depositPlayer(player, amount));
    }

    @Override
    public ForgeryEconomyResponse depositPlayer(String player, String world, double amount) {
        return getResponse(economy.depositPlayer(player, world, amount));
    }

    /**
     * Bank calls are forwarded whatever `hasBankSupport` reports; callers that need banks can
     * check that first and read the mapped response type.
     */
    @Override
    public ForgeryEconomyResponse createBank(String name, String player) {
        return getResponse(economy.createBank(name, player));
    }

    @Override
    public ForgeryEconomyResponse deleteBank(String name) {
        return getResponse(economy.deleteBank(name));
    }

    @Override
    public ForgeryEconomyResponse bankBalance(String name) {
        return getResponse(economy.bankBalance(name));
    }

    @Override
    public ForgeryEconomyResponse bankHas(String name, double amount) {
        return getResponse(economy.bankHas(name, amount));
    }

    @Override
    public ForgeryEconomyResponse bankWithdraw(String name, double amount) {
        return getResponse(economy.bankWithdraw(name, amount));
    }

    @Override
    public ForgeryEconomyResponse bankDeposit(String name, double amount) {
        return getResponse(economy.bankDeposit(name, amount));
    }

    @Override
    public ForgeryEconomyResponse isBankOwner(String name, String player) {
        return getResponse(economy.isBankOwner(name, player));
    }

    @Override
    public ForgeryEconomyResponse isBankMember(String name, String player) {
        return getResponse(economy.isBankMember(name, player));
    }

    /**
     * The list is returned exactly as the provider hands it back; nothing is copied or filtered
     * here.
     */
    @Override
    public List<String> getBanks() { return economy.getBanks(); }

    @Override
    public boolean createPlayerAccount(String player) { return economy.createPlayerAccount(player); }

    @Override
    public boolean createPlayerAccount(String player, String world) { return economy.createPlayerAccount(player, world); }

    /**
     * Converts one Vault response into the project's response type, giving null for a null input
     * so callers must handle both.
     */
    private ForgeryEconomyResponse getResponse(EconomyResponse economyResponse) {
        if(economyResponse != null ) {
            ForgeryEconomyResponse.ResponseType responseType;
            // Mapping: SUCCESS stays SUCCESS and FAILURE stays FAILURE, while any other Vault type
            // falls to the default branch and becomes NOT_IMPLEMENTED, so every input has a
            // defined result.
            switch (economyResponse.type) {
                case SUCCESS:
                    responseType = ForgeryEconomyResponse.ResponseType.SUCCESS;
                    break;
                case FAILURE:
                    responseType = ForgeryEconomyResponse.ResponseType.FAILURE;
                    break;
                default:
                    responseType = ForgeryEconomyResponse.ResponseType.NOT_IMPLEMENTED;
                    break;
            }
            // Argument order follows the constructor: amount, then balance, then type, then error
            // message; swapping amount and balance would still compile since both are doubles.
            return new ForgeryEconomyResponse(economyResponse.amount, economyResponse.balance, responseType, economyResponse.errorMessage);
        }
        return null;
    }
}
