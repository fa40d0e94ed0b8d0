/*
 * Base of every message on the bus; cancellation stays inert unless a subclass overrides
 * isCancellable to return true, otherwise setCancelled stores nothing and returns false.
 */
package by.lanvinex.modernbus;

/**
 * Message object that posts to callback logic.
 */
public abstract class Mail {
    private boolean isCancelled;

    public boolean isCancellable() {
        return false;
    }

    public boolean isCancelled() {
        return isCancellable() && isCancelled;
    }

    public boolean setCancelled(boolean cancelled) {
        if (isCancellable()) {
            isCancelled = cancelled;
            return true;
        } else {
            return false;
        }
    }
}
