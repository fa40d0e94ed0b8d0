/*
 * Disabled fallback online watcher: it has a null name, is not enabled, and returns fresh, empty
 * top lists on each call.
 */
package by.lanvinex.pluginforgery.api.ow;

import java.util.ArrayList;
import java.util.List;

public class DefaultOnlineWatcher
	implements IForgeryOnlineWatcher {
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
	public List<OnlineRecordTop> getOnlineTop() {
		return
			new ArrayList<OnlineRecordTop>();
	}
	
	@Override
	public List<AFKRecordTop> getAFKTop() {
		return
			new ArrayList<AFKRecordTop>();
	}
	
	/**
	 * Returns zero for any argument, including null, since the parameter is never read.
	 */
	@Override
	public int getPlayerOnline(Object entityPlayer) {
		return
			0;
	}
	
	@Override
	public int getPlayerAFK(Object entityPlayer) {
		return
			0;
	}
}
