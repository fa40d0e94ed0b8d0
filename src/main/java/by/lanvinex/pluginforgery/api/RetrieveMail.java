/*
 * Generic bus message holding one service reference. set stores it and returns the same mail for
 * chaining, has reports whether a non-null value is held, and retrieve hands it back. Each nested
 * final class fixes the type to one service interface, giving one message class per service.
 */
package by.lanvinex.pluginforgery.api;

import by.lanvinex.modernbus.Mail;
import by.lanvinex.pluginforgery.api.chat.IForgeryChat;
import by.lanvinex.pluginforgery.api.economy.IForgeryEconomy;
import by.lanvinex.pluginforgery.api.essentials.IForgeryEssentials;
import by.lanvinex.pluginforgery.api.ow.IForgeryOnlineWatcher;
import by.lanvinex.pluginforgery.api.permission.IForgeryPermissions;
import by.lanvinex.pluginforgery.api.player.IForgeryPlayer;
import by.lanvinex.pluginforgery.api.regions.IForgeryRegions;

public abstract class RetrieveMail<TYPE>
	extends Mail {
	/**
	 * Starts null, so has is false until set receives a non-null value; set(null) clears it again.
	 */
	protected TYPE object = null;
	
	public RetrieveMail<TYPE> set(TYPE object) {
		this.object =
			object;
		return
			this;
	}
	
	public boolean has() {
		return
			object != null;
	}
	
	/**
	 * Returns null when nothing was set, so check has first.
	 */
	public TYPE retrieve() {
		return
			object;
	}
	
	public static final class RetrieveAPI extends RetrieveMail<IForgeryAPI> {
	}
	public static final class RetrieveEconomy extends RetrieveMail<IForgeryEconomy> {
	}
	public static final class RetrievePermissions extends RetrieveMail<IForgeryPermissions> {
	}
	public static final class RetrieveChat extends RetrieveMail<IForgeryChat> {
	}
	public static final class RetrieveRegions extends RetrieveMail<IForgeryRegions> {
	}
	public static final class RetrievePlayer extends RetrieveMail<IForgeryPlayer> {
	}
	public static final class RetrieveOW extends RetrieveMail<IForgeryOnlineWatcher> {
	}
	public static final class RetrieveEssentials extends RetrieveMail<IForgeryEssentials> {
	}
}
