/*
 * Disabled fallback essentials service: it has a null name, is not enabled, and returns a fresh,
 * empty balance-top map on each call.
 */
package by.lanvinex.pluginforgery.api.essentials;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DefaultEssentials
	implements IForgeryEssentials {
	@Override
	public String getName() {
		return
			null;
	}
	
	@Override
	public boolean isEnabled() {
		return
			false;
	}
	
	@Override
	public Map<UUID, BaltopEntry> getBalanceTop() {
		return
			new HashMap<UUID, BaltopEntry>();
	}
}
