/*
 * Creates daemon threads, so queued tasks never keep the JVM from exiting; every thread gets the
 * same fixed name.
 */
package by.lanvinex.modernbus;

import java.util.concurrent.ThreadFactory;

import javax.annotation.Nonnull;

public class DaemonThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(@Nonnull Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        thread.setName("ModernBus-Daemon-Task-Thread");

        return thread;
    }
}
