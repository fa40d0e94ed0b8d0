/*
 * Online-time service offering ranked online and AFK lists, plus per-player counts taken from an
 * untyped Object.
 */
package by.lanvinex.pluginforgery.api.ow;

import by.lanvinex.pluginforgery.api.IForgerySomething;

import java.util.List;

public interface IForgeryOnlineWatcher
	extends IForgerySomething {
	List<OnlineRecordTop> getOnlineTop();
	
	List<AFKRecordTop> getAFKTop();
	
	int getPlayerOnline(Object entityPlayer);
	
	int getPlayerAFK(Object entityPlayer);
}
