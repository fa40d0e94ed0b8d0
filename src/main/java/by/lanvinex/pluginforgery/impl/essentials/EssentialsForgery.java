/*
 * Copies the balance-top cache of a given Essentials instance into a new HashMap of BaltopEntry
 * values, keyed by the same UUIDs and holding each entry's display name and balance. The map is
 * built fresh on every call, so changing it leaves the Essentials cache untouched.
 */
package by.lanvinex.pluginforgery.impl.essentials;

import by.lanvinex.pluginforgery.PluginForgery;
import by.lanvinex.pluginforgery.abuse.IBukkitAbuse;
import by.lanvinex.pluginforgery.api.essentials.BaltopEntry;
import by.lanvinex.pluginforgery.api.essentials.IForgeryEssentials;

import com.earth2me.essentials.Essentials;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EssentialsForgery implements IForgeryEssentials {

    private final Essentials essentialsPlugin;
    private final IBukkitAbuse bukkitAbuse;

    public EssentialsForgery(Essentials essentialsPlugin) {
        this.essentialsPlugin = essentialsPlugin;
        this.bukkitAbuse = PluginForgery.getBukkitAbuseInterface();
    }

    @Override
    public String getName() {
        return "Essentials";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Map<UUID, BaltopEntry> getBalanceTop() {
        Map<UUID, BaltopEntry> entries = new HashMap<>();
        // Reads the existing cache without asking Essentials to recompute it; a HashMap keeps no
        // rank order, so any ranking has to come from the balances.
        essentialsPlugin.getBalanceTop().getBalanceTopCache().forEach((uuid, entry) -> {
            entries.put(uuid, new BaltopEntry(uuid, entry.getDisplayName(), entry.getBalance()));
        });
        return entries;
    }
}
