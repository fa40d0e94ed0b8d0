/*
 * Essentials service that exposes a balance-top table keyed by player UUID.
 */
package by.lanvinex.pluginforgery.api.essentials;

import by.lanvinex.pluginforgery.api.IForgerySomething;

import java.util.Map;
import java.util.UUID;

public interface IForgeryEssentials
	extends IForgerySomething {
	Map<UUID, BaltopEntry> getBalanceTop();
}
