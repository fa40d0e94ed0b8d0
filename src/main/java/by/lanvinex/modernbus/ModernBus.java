package by.lanvinex.modernbus;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * EventBus with lambda support but with mail obligation {@link Mail} and mail subscription object {@link MailSubscription}.
 */
public class ModernBus {
    /**
     * Keyed by exact mail class. This is a plain HashMap with ArrayLists and no locking, so
     * registering from several threads at once, or while an unsafe async post runs, can corrupt or
     * throw.
     */
    private static final Map<Class<? extends Mail>, List<MailSubscription>> mailRegistry = new HashMap<>();

    /**
     * See {@link ModernBus#register(MailSubscription)}
     *
     * @param subscriptions List of packed subscriptions.
     * @deprecated This is not working.
     */
    @Deprecated
    public static <MAIL extends Mail> void register$(@Nonnull MailSubscription<MAIL>... subscriptions) {
        for (MailSubscription<MAIL> subscription : subscriptions) register(subscription);
    }

    /**
     * Register mail subscription and determine actual class of mail, as type argument for subscription.
     * <p>NOTE: There it's a reflex, so use only when you have no Mail class variable!
     *
     * @param subscription Subscription object.
     * @deprecated This is not working.
     */
    @Deprecated
    public static <MAIL extends Mail> void register(@Nonnull MailSubscription<MAIL> subscription) {
        Objects.requireNonNull(subscription, "Subscription object can't be null");

        // Reads the generic superclass of the subscription's class. A lambda or a plain class has
        // no ParameterizedType there, so this cast throws ClassCastException.
        ParameterizedType paramType = (ParameterizedType) subscription.getClass().getGenericSuperclass();
        register((Class<MAIL>) paramType.getActualTypeArguments()[0], subscription);
    }

    /**
     * Register provided mail subscription (by type-safe only of same types).
     *
     * @param type         Mail type.
     * @param subscription Subscription object.
     */
    public static <MAIL extends Mail> void register(@Nonnull Class<MAIL> type, @Nonnull MailSubscription<MAIL> subscription) {
        Objects.requireNonNull(type, "Type can't be null");
        Objects.requireNonNull(subscription, "Subscription object can't be null");

        // Creates the list on first registration for a type. Lists are never removed, even when
        // they become empty.
        if (!mailRegistry.containsKey(type)) mailRegistry.put(type, new ArrayList<>());
        // Duplicates are dropped by equals. A method reference builds a new object each time, so
        // keep the returned instance to unregister it later.
        if (!mailRegistry.get(type).contains(subscription)) mailRegistry.get(type).add(subscription);
    }

    /**
     * See {@link ModernBus#register(MailSubscription)}
     *
     * @param subscriptions List of packed subscriptions.
     * @deprecated This is not safe.
     */
    @Deprecated
    public static void registerAll(@Nonnull MailSubscription<? extends Mail>... subscriptions) {
        // Each element goes through the reflective register(MailSubscription), so it fails the
        // same way for lambdas.
        for (MailSubscription<? extends Mail> subscription : subscriptions) register(subscription);
    }

    /**
     * See {@link ModernBus#unregister(MailSubscription)}
     *
     * @param subscriptions List of packed subscriptions.
     * @deprecated This is not safe.
     */
    @Deprecated
    public static <MAIL extends Mail> void unregister(@Nonnull MailSubscription<MAIL>... subscriptions) {
        for (MailSubscription<MAIL> subscription : subscriptions) unregister(subscription);
    }

    /**
     * Unregister mail subscription and determine actual class of mail, as type argument for subscription.
     * <p>NOTE: There it's a reflex, so use only when you have no Mail class variable!
     *
     * @param subscription Subscription object.
     * @return true if successful, otherwise - false.
     * @deprecated This is not working.
     */
    @Deprecated
    public static <MAIL extends Mail> boolean unregister(@Nonnull MailSubscription<MAIL> subscription) {
        Objects.requireNonNull(subscription, "Subscription object can't be null");

        ParameterizedType paramType = (ParameterizedType) subscription.getClass().getGenericSuperclass();
        return unregister((Class<MAIL>) paramType.getActualTypeArguments()[0], subscription);
    }

    /**
     * Unregister provided mail subscription (by type-safe only of same types).
     *
     * @param type         Mail type.
     * @param subscription Subscription object.
     * @return true if successful, otherwise - false.
     */
    public static <MAIL extends Mail> boolean unregister(@Nonnull Class<MAIL> type, @Nullable MailSubscription<MAIL> subscription) {
        // Removes by equals, so the exact instance passed to register is needed. A null
        // subscription or an unknown type just returns false.
        if (mailRegistry.containsKey(type)) return mailRegistry.get(type).remove(subscription);
        return false;
    }

    /**
     * Posts the mail to all subscribers of its exact type.
     *
     * @param mail : Object thats extends {@link Mail} class.
     */
    public static <MAIL extends Mail> MAIL post(@Nonnull MAIL mail) {
        // Lookup is by the exact runtime class. Subscribers of a superclass are not called for
        // subclass mails, and cancelled mails still reach every subscriber.
        List<MailSubscription> subscriptions = mailRegistry.get(mail.getClass());
        // Runs on the caller's thread in registration order. An exception from a subscriber stops
        // the remaining ones and propagates.
        if (subscriptions != null) subscriptions.forEach(subscription -> subscription.onMail(mail));
        return mail;
    }

    /**
     * <p>Asynchronously unsafe post given mail instance.
     * <p>See {@link ModernBus#post(Mail)}.
     * <p>Unlike {@link ModernBus#postAsync(Mail, Consumer)} it's not creating copy of the subscription list to prevent {@link java.util.ConcurrentModificationException} and operates with the original list.
     *
     * @param mail               : Object thats extends {@link Mail} class.
     * @param completionCallback : Called with the mail after all subscriptions handled it.
     */
    public static <MAIL extends Mail> void postUnsafeAsync(@Nonnull MAIL mail, @Nullable Consumer<MAIL> completionCallback) {
        // Runs on the common ForkJoin pool. The map and the live list are read there without any
        // copy, so concurrent register or unregister can throw ConcurrentModificationException.
        // Such an exception, or one from a subscriber, skips the rest and the callback, and goes
        // to the uncaught exception handler of the thread.
        CompletableFuture.runAsync(() -> {
            List<MailSubscription> subscriptions = mailRegistry.get(mail.getClass());
            if (subscriptions != null) subscriptions.forEach(subscription -> subscription.onMail(mail));
            if (completionCallback != null) completionCallback.accept(mail);
        }).exceptionally(ModernBus::reportAsyncFailure);
    }

    /**
     * Asynchronously post a mail.
     *
     * @param mail               : Object thats extends {@link Mail} class.
     * @param completionCallback : Called with the mail after it was posted.
     */
    public static <MAIL extends Mail> void postAsync(@Nonnull MAIL mail, @Nullable Consumer<MAIL> completionCallback) {
        // The list is fetched and copied on the caller's thread, at post time. An exception from a
        // subscriber skips the rest and the callback, and goes to the uncaught exception handler.
        List<MailSubscription> subscriptions = mailRegistry.get(mail.getClass());
        if (subscriptions != null) {
            List<MailSubscription> internalSubscriptions = new ArrayList<>(subscriptions);
            CompletableFuture.runAsync(() -> {
                internalSubscriptions.forEach(subscription -> subscription.onMail(mail));
                if (completionCallback != null) completionCallback.accept(mail);
            }).exceptionally(ModernBus::reportAsyncFailure);
        } else if (completionCallback != null) completionCallback.accept(mail);
    }

    private static Void reportAsyncFailure(Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
        return null;
    }
}
