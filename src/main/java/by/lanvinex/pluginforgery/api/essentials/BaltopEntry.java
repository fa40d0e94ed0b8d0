package by.lanvinex.pluginforgery.api.essentials;

import java.util.UUID;

/**
 * One immutable row of the balance ranking; the display name is as Essentials shows it, prefix
 * included.
 */
public class BaltopEntry {
	private final UUID uuid;
	private final String displayName;
	private final double balance;
	
	/**
	 * Rows carry no order of their own; callers sort by balance, as ServerHandler does.
	 */
	public BaltopEntry(UUID uuid, String displayName, double balance) {
		this.uuid = uuid;
		this.displayName = displayName;
		this.balance = balance;
	}
	
	public UUID getUuid() {
		return uuid;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	public double getBalance() {
		return balance;
	}
}
