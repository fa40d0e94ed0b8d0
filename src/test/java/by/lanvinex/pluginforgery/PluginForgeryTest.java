/*
 * Checks that enabling forgery on a HybridServer host makes ModernBus answer the RetrieveMail
 * lookups, that disabling it withdraws them, and that it leaves alone a provider someone else
 * registered. answered() posts one fresh mail of each kind and reports which came back filled.
 * tearDown disables forgery and unregisters the foreign subscription after every test, so answers
 * and bus registrations from one test cannot leak into the next.
 */
package by.lanvinex.pluginforgery;

import static org.junit.jupiter.api.Assertions.*;

import by.lanvinex.modernbus.MailSubscription;
import by.lanvinex.modernbus.ModernBus;
import by.lanvinex.pluginforgery.api.PluginForgeryMail;
import by.lanvinex.pluginforgery.api.RetrieveMail;
import by.lanvinex.pluginforgery.api.permission.DefaultForgeryPermissions;
import by.lanvinex.pluginforgery.api.permission.IForgeryPermissions;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import hybrid.HybridServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PluginForgeryTest {
    /**
     * JUnit makes a new instance of this class for each test method, so each test gets its own
     * host.
     */
    private final HybridServer host = new HybridServer();
    private MailSubscription<RetrieveMail.RetrievePermissions> foreign;

    @AfterEach
    void tearDown() {
        // @AfterEach runs even after a failed assertion, so forgery left enabled by a broken test
        // is still switched off.
        host.disableForgery();
        ModernBus.unregister(RetrieveMail.RetrievePermissions.class, foreign);
    }

    private static List<String> answered() {
        // The stream's order fixes the order of the returned names. substring(8) drops the
        // 8-character "Retrieve" prefix, so RetrievePermissions becomes "Permissions".
        return Stream.of(new RetrieveMail.RetrieveAPI(), new RetrieveMail.RetrievePermissions(), new RetrieveMail.RetrieveEconomy(),
                        new RetrieveMail.RetrieveChat(), new RetrieveMail.RetrieveRegions(), new RetrieveMail.RetrievePlayer(),
                        new RetrieveMail.RetrieveOW(), new RetrieveMail.RetrieveEssentials())
                .filter(mail -> ModernBus.post(mail).has())
                .map(mail -> mail.getClass().getSimpleName().substring(8))
                .collect(Collectors.toList());
    }

    @Test
    void enableAnswersLookupsAndDisableStopsThem() {
        List<Object> posted = new ArrayList<>();
        // Both listeners append to one list, so index 0 must be the mail from enableForgery and
        // index 1 the one from disableForgery.
        ModernBus.register(PluginForgeryMail.PluginEnabled.class, posted::add);
        ModernBus.register(PluginForgeryMail.PluginDisabled.class, posted::add);
        // Plugins are started before forgery is enabled, so every integration is present and all
        // eight lookups are expected to be answered.
        host.startPlugins();
        host.enableForgery();
        assertEquals(Arrays.asList("API", "Permissions", "Economy", "Chat", "Regions", "Player", "OW", "Essentials"), answered());
        PluginForgeryMail.PluginRespondRequest request = ModernBus.post(new PluginForgeryMail.PluginRespondRequest());
        assertTrue(request.isResponded && request.isForgeryEnabled);
        assertInstanceOf(PluginForgeryMail.PluginEnabled.class, posted.get(0));

        host.disableForgery();
        assertEquals(Collections.emptyList(), answered());
        request = ModernBus.post(new PluginForgeryMail.PluginRespondRequest());
        // With forgery off, no handler answers, so both flags on the returned request stay false.
        assertFalse(request.isResponded || request.isForgeryEnabled);
        assertInstanceOf(PluginForgeryMail.PluginDisabled.class, posted.get(1));
    }

    @Test
    void missingIntegrationsOnlyWarn() {
        // Forgery is enabled before startPlugins, so the integrations are absent. The test expects
        // enabling to succeed anyway, with only API and Player answered (Essentials aside).
        host.enableForgery();
        // Essentials' classes are always there in this JVM, so only the Vault services, WorldGuard
        // and OnlineWatcher can be missing.
        List<String> answered = answered();
        answered.remove("Essentials");
        assertEquals(Arrays.asList("API", "Player"), answered);
        host.disableForgery();

        host.startPlugins();
        // Only WorldGuard is stopped after the plugins start, so "Regions" should be the single
        // name missing from the full list.
        WorldGuardPlugin.stop();
        host.enableForgery();
        assertEquals(Arrays.asList("API", "Permissions", "Economy", "Chat", "Player", "OW", "Essentials"), answered());
    }

    @Test
    void leavesWhatOthersProvide() {
        IForgeryPermissions other = new DefaultForgeryPermissions();
        // The foreign subscription is registered before forgery is enabled and fills the mail with
        // its own permissions object.
        foreign = mail -> mail.set(other);
        ModernBus.register(RetrieveMail.RetrievePermissions.class, foreign);
        host.startPlugins();
        host.enableForgery();
        // assertSame shows that forgery kept the foreign provider rather than putting its own in.
        assertSame(other, ModernBus.post(new RetrieveMail.RetrievePermissions()).retrieve());

        // The foreign object is put into the API field before disabling. After disabling, that
        // field is expected to survive while economy, which forgery filled itself, is cleared to
        // null.
        ForgeryAPI.INSTANCE.permissions = other;
        host.disableForgery();
        assertSame(other, ForgeryAPI.INSTANCE.permissions);
        assertNull(ForgeryAPI.INSTANCE.economy);
    }
}
