/*
 * Checks three behaviours of the static ModernBus: registering the same subscription twice still
 * delivers a post once, and unregistering reports whether it removed anything; mail goes only to
 * subscribers of its exact class, not of its superclasses; and postAsync and postUnsafeAsync call
 * their callback after the subscribers have run.
 */
package by.lanvinex.modernbus;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ModernBusTest {
    static class Letter extends Mail {
    }

    static class Parcel extends Letter {
    }

    static class Postcard extends Mail {
    }

    static class Unread extends Mail {
    }

    @Test
    void registerPostUnregister() {
        List<Letter> got = new CopyOnWriteArrayList<>();
        MailSubscription<Letter> sub = got::add;
        ModernBus.register(Letter.class, sub);
        // The second register of the same sub adds no extra delivery, as the single-element list
        // below shows.
        ModernBus.register(Letter.class, sub);
        Letter letter = ModernBus.post(new Letter());
        assertEquals(Arrays.asList(letter), got);
        assertTrue(ModernBus.unregister(Letter.class, sub));
        ModernBus.post(new Letter());
        assertEquals(1, got.size());
        assertFalse(ModernBus.unregister(Letter.class, sub));
    }

    @Test
    void routesByExactClass() {
        List<Mail> got = new CopyOnWriteArrayList<>();
        ModernBus.register(Letter.class, got::add);
        ModernBus.register(Postcard.class, got::add);
        // Parcel extends Letter, yet the Letter subscriber receives nothing.
        ModernBus.post(new Parcel());
        assertTrue(got.isEmpty());
    }

    @Test
    void asyncCallbacksRunAfterSubscribers() throws Exception {
        List<String> order = new CopyOnWriteArrayList<>();
        ModernBus.register(Letter.class, mail -> order.add("subscriber"));
        CompletableFuture<Letter> done = new CompletableFuture<>();
        Letter letter = new Letter();
        ModernBus.postAsync(letter, mail -> {
            order.add("callback");
            done.complete(mail);
        });
        assertSame(letter, done.get(5, TimeUnit.SECONDS));
        CompletableFuture<Letter> unsafeDone = new CompletableFuture<>();
        ModernBus.postUnsafeAsync(letter, mail -> {
            order.add("callback");
            unsafeDone.complete(mail);
        });
        assertSame(letter, unsafeDone.get(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("subscriber", "callback", "subscriber", "callback"), order);

        boolean[] called = {false};
        // Unread has no subscribers; called is checked with no waiting, so here the callback has
        // already run by the time postAsync returns.
        ModernBus.postAsync(new Unread(), mail -> called[0] = true);
        assertTrue(called[0]);
    }
}
