/*
 * Keeps the shared service implementations and hands them out in answer to ModernBus retrieve
 * mails. The constructor publishes the object in INSTANCE, and the integration classes fill the
 * public service fields through it. register then subscribes one handler per retrieve mail class,
 * and unregister removes those same handler objects. Each handler fills only a mail that has()
 * reports empty, and only with a non-null service. So the first subscriber able to answer wins,
 * and a missing service leaves the mail open for later ones.
 */
package by.lanvinex.pluginforgery;

import by.lanvinex.modernbus.MailSubscription;
import by.lanvinex.modernbus.ModernBus;
import by.lanvinex.pluginforgery.api.IForgeryAPI;
import by.lanvinex.pluginforgery.api.RetrieveMail;
import by.lanvinex.pluginforgery.api.chat.IForgeryChat;
import by.lanvinex.pluginforgery.api.economy.IForgeryEconomy;
import by.lanvinex.pluginforgery.api.essentials.IForgeryEssentials;
import by.lanvinex.pluginforgery.api.ow.IForgeryOnlineWatcher;
import by.lanvinex.pluginforgery.api.permission.IForgeryPermissions;
import by.lanvinex.pluginforgery.api.player.IForgeryPlayer;
import by.lanvinex.pluginforgery.api.regions.IForgeryRegions;

public class ForgeryAPI implements IForgeryAPI {
    /**
     * Static and overwritten by each constructor call, so it always refers to the most recently
     * built instance.
     */
    public static ForgeryAPI INSTANCE;

    /**
     * These stay null until an integration assigns them. The getters return the fields as they
     * are, so callers get null for any service that did not load.
     */
    public IForgeryPermissions permissions = null;
    public IForgeryEconomy economy = null;
    public IForgeryChat chat = null;
    public IForgeryRegions regions = null;
    public IForgeryOnlineWatcher onlineWatcher = null;
    public IForgeryEssentials essentials = null;
    public IForgeryPlayer player = null;

    /**
     * Stored so unregister passes back the very objects register added. ModernBus removes with
     * List.remove, which matches by equals, and a freshly evaluated method reference is not
     * guaranteed to equal an earlier one.
     */
    private MailSubscription<RetrieveMail.RetrieveAPI> retrieveAPI;
    private MailSubscription<RetrieveMail.RetrievePermissions> retrievePermissions;
    private MailSubscription<RetrieveMail.RetrieveEconomy> retrieveEconomy;
    private MailSubscription<RetrieveMail.RetrieveChat> retrieveChat;
    private MailSubscription<RetrieveMail.RetrieveRegions> retrieveRegions;
    private MailSubscription<RetrieveMail.RetrievePlayer> retrievePlayer;
    private MailSubscription<RetrieveMail.RetrieveOW> retrieveOnlineWatcher;
    private MailSubscription<RetrieveMail.RetrieveEssentials> retrieveEssentials;

    protected ForgeryAPI() {
        INSTANCE = this;
    }

    /**
     * Each handler goes under its own exact class, because ModernBus delivers a mail only to
     * subscribers of its exact runtime class.
     */
    protected void register() {
        ModernBus.register(RetrieveMail.RetrieveAPI.class, retrieveAPI = this::onAPIRequest);
        ModernBus.register(RetrieveMail.RetrievePermissions.class, retrievePermissions = this::onPermissionsRequest);
        ModernBus.register(RetrieveMail.RetrieveEconomy.class, retrieveEconomy = this::onEconomyRequest);
        ModernBus.register(RetrieveMail.RetrieveChat.class, retrieveChat = this::onChatRequest);
        ModernBus.register(RetrieveMail.RetrieveRegions.class, retrieveRegions = this::onRegionsRequest);
        ModernBus.register(RetrieveMail.RetrievePlayer.class, retrievePlayer = this::onPlayerRequest);
        ModernBus.register(RetrieveMail.RetrieveOW.class, retrieveOnlineWatcher = this::onOWRequest);
        ModernBus.register(RetrieveMail.RetrieveEssentials.class, retrieveEssentials = this::onEssRequest);
    }

    /**
     * If register never ran, every field is null. ModernBus then removes nothing and returns
     * false, which is ignored here.
     */
    protected void unregister() {
        ModernBus.unregister(RetrieveMail.RetrieveAPI.class, retrieveAPI);
        ModernBus.unregister(RetrieveMail.RetrievePermissions.class, retrievePermissions);
        ModernBus.unregister(RetrieveMail.RetrieveEconomy.class, retrieveEconomy);
        ModernBus.unregister(RetrieveMail.RetrieveChat.class, retrieveChat);
        ModernBus.unregister(RetrieveMail.RetrieveRegions.class, retrieveRegions);
        ModernBus.unregister(RetrieveMail.RetrievePlayer.class, retrievePlayer);
        ModernBus.unregister(RetrieveMail.RetrieveOW.class, retrieveOnlineWatcher);
        ModernBus.unregister(RetrieveMail.RetrieveEssentials.class, retrieveEssentials);
    }

    @Override
    public IForgeryEconomy getEconomy() {
        return economy;
    }

    @Override
    public IForgeryPermissions getPermissions() {
        return permissions;
    }

    @Override
    public IForgeryRegions getRegions() {
        return regions;
    }

    @Override
    public IForgeryPlayer getPlayer() {
        return player;
    }

    @Override
    public IForgeryOnlineWatcher getOW() {
        return onlineWatcher;
    }

    @Override
    public IForgeryEssentials getEssentials() {
        return essentials;
    }

    private void onAPIRequest(RetrieveMail.RetrieveAPI mail) {
        // Answers with this object even when no service loaded, as long as no earlier subscriber
        // filled the mail.
        if (!mail.has()) mail.set(this);
    }

    private void onPermissionsRequest(RetrieveMail.RetrievePermissions mail) {
        // For example, if an earlier subscriber already set the mail, has() is true and this
        // handler does nothing. If permissions is null, the mail stays unset for later
        // subscribers.
        if (!mail.has()&&permissions!=null) mail.set(permissions);
    }

    private void onEconomyRequest(RetrieveMail.RetrieveEconomy mail) {
        if (!mail.has()&&economy!=null) mail.set(economy);
    }

    private void onChatRequest(RetrieveMail.RetrieveChat mail) {
        if (!mail.has()&&chat!=null) mail.set(chat);
    }

    private void onRegionsRequest(RetrieveMail.RetrieveRegions mail) {
        if (!mail.has()&&regions!=null) mail.set(regions);
    }

    private void onPlayerRequest(RetrieveMail.RetrievePlayer mail) {
        if (!mail.has()&&player!=null) mail.set(player);
    }

    private void onOWRequest(RetrieveMail.RetrieveOW mail) {
        if (!mail.has()&&onlineWatcher!=null) mail.set(onlineWatcher);
    }

    private void onEssRequest(RetrieveMail.RetrieveEssentials mail) {
        if (!mail.has()&&essentials!=null) mail.set(essentials);
    }
}
