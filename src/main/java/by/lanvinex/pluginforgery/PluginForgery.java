/*
 * Plugin entry point that wires the integrations into the shared ForgeryAPI and reports its state
 * on ModernBus. onEnable registers the status responder, lets each integration fill service
 * fields, adds the player service, subscribes the API handlers, marks itself enabled and posts
 * PluginEnabled. onDisable undoes these steps and posts PluginDisabled before dropping the
 * responder.
 */
package by.lanvinex.pluginforgery;

import by.lanvinex.modernbus.MailSubscription;
import by.lanvinex.modernbus.ModernBus;
import by.lanvinex.pluginforgery.abuse.BukkitAbuse;
import by.lanvinex.pluginforgery.abuse.IBukkitAbuse;
import by.lanvinex.pluginforgery.api.PluginForgeryMail;
import by.lanvinex.pluginforgery.impl.BukkitForgeryPlayer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginForgery extends JavaPlugin {
    public static final Logger LOGGER = LogManager.getLogger("PluginForgery");
    /**
     * Static and reassigned by every constructor call, so the getter returns null until a
     * PluginForgery has been constructed.
     */
    private static IBukkitAbuse bukkitAbuse;

    public static IBukkitAbuse getBukkitAbuseInterface() {
        return bukkitAbuse;
    }


    /**
     * Field initializers run before the constructor body, so ForgeryAPI.INSTANCE is set before any
     * integration's onEnable writes to it.
     */
    private final ForgeryAPI api = new ForgeryAPI();

    private final VaultIntegration vault = new VaultIntegration();
    private final WorldGuardIntegration worldGuard = new WorldGuardIntegration();
    private final OWIntegration onlineWatcher = new OWIntegration();
    private final EssentialsIntegration essentials = new EssentialsIntegration();

    private boolean isEnabled = false;
    private MailSubscription<PluginForgeryMail.PluginRespondRequest> respondRequest;
    public PluginForgery() {
        bukkitAbuse = new BukkitAbuse();
    }

    @Override
    public void onEnable() {
        LOGGER.info("Enabling PluginForgery");


        // Unregistered at the end of onDisable, so a disabled plugin answers no requests.
        ModernBus.register(PluginForgeryMail.PluginRespondRequest.class, respondRequest = this::respondRequest);

        vault.onEnable(this);
        worldGuard.onEnable(this);
        onlineWatcher.onEnable(this);
        essentials.onEnable(this);

        api.player = new BukkitForgeryPlayer();

        api.register();

        // Set before PluginEnabled is posted, so status requests from its subscribers already
        // report true.
        isEnabled = true;

        ModernBus.post(new PluginForgeryMail.PluginEnabled());

        LOGGER.info("PluginForgery enabled!");
    }

    @Override
    public void onDisable() {
        LOGGER.info("Disabling PluginForgery");

        // Cleared first, so any status request during the rest of the shutdown reports false.
        isEnabled = false;

        api.unregister();

        worldGuard.onDisable();

        vault.onDisable();
        onlineWatcher.onDisable();
        essentials.onDisable();

        // Services are already cleared here, but the responder is still registered, so subscribers
        // can query status and will see false.
        ModernBus.post(new PluginForgeryMail.PluginDisabled());
        ModernBus.unregister(PluginForgeryMail.PluginRespondRequest.class, respondRequest);

        LOGGER.info("PluginForgery disabled!");
    }

    /**
     * Returns the registered provider, or null when there is no registration or it has no
     * provider. name only appears in the warning, twice: "Vault-Economy" yields a message naming
     * it as both the missing service and the skipped extension.
     */
    protected <T> T getService(Class<T> typeClass, String name) {
        RegisteredServiceProvider<T> rsp = getServer().getServicesManager().getRegistration(typeClass);

        if (rsp != null && rsp.getProvider() != null) {
            return rsp.getProvider();
        } else {
            getLogger().warning("PluginForgery not found " + name + ", " + name + " extension will not be loaded.");
            return null;
        }
    }

    private void respondRequest(PluginForgeryMail.PluginRespondRequest mail) {
        // Lets the poster tell that a running instance answered, as opposed to nobody handling the
        // mail.
        mail.isResponded = true;
        mail.isForgeryEnabled = isEnabled;
    }
}
