// Stand-in for the Bukkit API (host program): only the members this project calls.
package org.bukkit.event;

/**
 * Every event of this stand-in can be cancelled by a listener.
 */
public abstract class Event {
    private volatile boolean cancelled;

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
