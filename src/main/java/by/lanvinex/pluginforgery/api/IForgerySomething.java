/*
 * Name and enabled flag shared by the chat, economy, essentials, online-watcher and permissions
 * services.
 */
package by.lanvinex.pluginforgery.api;

public interface IForgerySomething {
    String getName();

    boolean isEnabled();
}
