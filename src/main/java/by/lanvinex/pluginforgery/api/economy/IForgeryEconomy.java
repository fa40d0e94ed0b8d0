/*
 * Declares a currency and account interface where players are named by string, optionally scoped
 * to a world. Balance and has checks answer with plain values. Withdrawals, deposits and every
 * bank operation return a ForgeryEconomyResponse.
 */
package by.lanvinex.pluginforgery.api.economy;

import by.lanvinex.pluginforgery.api.IForgerySomething;

import java.util.List;

public interface IForgeryEconomy
	extends IForgerySomething {
	boolean hasBankSupport();

	int fractionalDigits();

	String format(double amount);

	String currencyNamePlural();

	String currencyNameSingular();

	boolean hasAccount(String playerName);

	boolean hasAccount(String playerName, String worldName);

	double getBalance(String playerName);

	double getBalance(String playerName, String world);

	boolean has(String playerName, double amount);

	boolean has(String playerName, String worldName, double amount);

	ForgeryEconomyResponse withdrawPlayer(String playerName, double amount);

	ForgeryEconomyResponse withdrawPlayer(String playerName, String worldName, double amount);

	ForgeryEconomyResponse depositPlayer(String playerName, double amount);

	ForgeryEconomyResponse depositPlayer(String playerName, String worldName, double amount);

	/**
	 * Bank queries such as bankHas, isBankOwner and isBankMember also return a response object
	 * rather than a boolean.
	 */
	ForgeryEconomyResponse createBank(String name, String player);

	ForgeryEconomyResponse deleteBank(String name);

	ForgeryEconomyResponse bankBalance(String name);

	ForgeryEconomyResponse bankHas(String name, double amount);

	ForgeryEconomyResponse bankWithdraw(String name, double amount);

	ForgeryEconomyResponse bankDeposit(String name, double amount);

	ForgeryEconomyResponse isBankOwner(String name, String playerName);

	ForgeryEconomyResponse isBankMember(String name, String playerName);

	List<String> getBanks();

	/**
	 * Account creation reports success as a boolean and, like the balance methods, takes an
	 * optional world name.
	 */
	boolean createPlayerAccount(String playerName);

	boolean createPlayerAccount(String playerName, String worldName);
}
