// Example: a console that plays the Forge + Bukkit hybrid server and one client, with the stand-ins in stubs/.

import by.lanvinex.modernbus.ModernBus;
import by.lanvinex.pluginforgery.api.RetrieveMail;
import by.lanvinex.pluginforgery.api.economy.IForgeryEconomy;
import by.lanvinex.pluginforgery.api.essentials.BaltopEntry;
import by.lanvinex.pluginforgery.api.ow.IForgeryOnlineWatcher;
import by.lanvinex.pluginforgery.api.ow.OnlineRecordTop;
import by.lanvinex.pluginforgery.api.player.IForgeryPlayer;
import by.lanvinex.pluginforgery.api.regions.IForgeryRegions;
import by.lanvinex.pluginforgery.api.tools.PFDirection;
import by.lanvinex.pluginforgery.api.tools.PFPlayerAction;
import by.lanvinex.pluginforgery.api.tools.PFPlayerHand;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import com.sun.net.httpserver.HttpServer;

import hybrid.HybridServer;
import hybrid.SkinServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.welteria.multicore.core.event.RootEvents;
import net.welteria.multicore.core.event.events.general.ScrollEvent;

import org.bukkit.entity.Player;

/**
 * Reads one command per line from standard input and drives a HybridServer with it, printing an
 * error line instead of stopping when a command fails; typing stop or closing input ends the loop
 * and shuts things down.
 */
public class HybridConsole {
    public static void main(String[] args) throws Exception {
        // These three properties point log4j at its simple logger, writing INFO and above to
        // standard output; they are set first so they are in place before the servers start
        // logging.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        System.setProperty("org.apache.logging.log4j.simplelog.level", "INFO");
        System.setProperty("org.apache.logging.log4j.simplelog.logFile", "system.out");
        HttpServer skins = SkinServer.start();
        HybridServer host = new HybridServer().start();
        // Names currently marked AFK by the afk command, so that repeating the command for the
        // same name flips the state back.
        Set<String> afk = new HashSet<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            // Trimming and splitting on runs of spaces makes the first word the command; a blank
            // line becomes a single empty word and falls into the empty case.
            String[] w = line.trim().split(" +");
            try {
                switch (w[0]) {
                    case "": break;
                    // Optional third and fourth words are passed on, missing ones as null: join
                    // Bob calls join with Bob, null, null.
                    case "join": host.join(w[1], w.length > 2 ? w[2] : null, w.length > 3 ? w[3] : null); break;
                    case "leave": host.leave(w[1]); break;
                    // Without arguments this is tick(20, 50); tick 40 alone gives tick(40, 50).
                    case "tick": host.tick(w.length > 1 ? Integer.parseInt(w[1]) : 20, w.length > 2 ? Long.parseLong(w[2]) : 50); break;
                    case "money": host.essentials.setBalance(w[1], HybridServer.uuidOf(w[1]), Double.parseDouble(w[2])); break;
                    // The toggle: when the name is new, add returns true and the player is set
                    // AFK; when it is already there, add returns false, remove then returns true
                    // and its negation sets the player back to not AFK, leaving the set without
                    // the name.
                    case "afk": host.onlineWatcher.setAfk(host.bukkit.getPlayer(w[1]), afk.add(w[1]) || !afk.remove(w[1])); break;
                    // Expects: region name x1 y1 z1 x2 y2 z2 owner, then any number of member
                    // names.
                    case "region": region(host, w); break;
                    case "tab": MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.PLAYER_LIST)); break;
                    case "scroll": RootEvents.INSTANCE.post(new ScrollEvent(Integer.parseInt(w[1]))); break;
                    case "forgery": forgery(host, w[1], Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])); break;
                    case "disable": host.disableForgery(); break;
                    // Any other line is handed whole, command word included, to the server's
                    // command executor with the server itself as sender.
                    default: host.server.executeCommand(host.server, line);
                }
            } catch (RuntimeException e) {
                // Missing words and unparsable numbers throw runtime exceptions, such as
                // ArrayIndexOutOfBoundsException or NumberFormatException, which land here so the
                // loop keeps reading.
                System.out.println("error: " + e);
            }
        }
        // Reached on stop or end of input; the skin HTTP server is stopped with no delay
        // afterwards.
        host.disableForgery();
        skins.stop(0);
    }

    private static void region(HybridServer host, String[] w) {
        // Words 2 to 7 are the two corners; fewer than nine words throws before the region is
        // built, and with exactly nine the member list is empty.
        int[] c = Arrays.stream(w, 2, 8).mapToInt(Integer::parseInt).toArray();
        ProtectedRegion region = new ProtectedRegion(w[1], new Vector(c[0], c[1], c[2]), new Vector(c[3], c[4], c[5]));
        region.getOwners().add(w[8]);
        region.getMembers().addAll(Arrays.asList(w).subList(9, w.length));
        host.worldGuard.getRegionManager(host.bukkitWorld).addRegion(region);
    }

    /** As another mod would: every service comes over the bus. */
    private static void forgery(HybridServer host, String name, int x, int y, int z) {
        EntityPlayerMP player = host.player(name);
        // Only the player mail is checked with has(); when it fails, no one answered, and the
        // method prints a notice and returns before the other lookups.
        RetrieveMail.RetrievePlayer mail = ModernBus.post(new RetrieveMail.RetrievePlayer());
        if (!mail.has()) {
            System.out.println("PluginForgery answers no requests.");
            return;
        }
        IForgeryPlayer actions = mail.retrieve();
        IForgeryRegions regions = ModernBus.post(new RetrieveMail.RetrieveRegions()).retrieve();
        IForgeryEconomy economy = ModernBus.post(new RetrieveMail.RetrieveEconomy()).retrieve();
        IForgeryOnlineWatcher onlineWatcher = ModernBus.post(new RetrieveMail.RetrieveOW()).retrieve();
        System.out.println("can break: " + actions.isPlayerCanBreakBlock(player, x, y, z)
                + ", place: " + actions.isPlayerCanPlaceBlock(player, null, x, y, z)
                + ", interact: " + actions.isPlayerCanInteract(player, PFPlayerHand.RIGHT, PFPlayerAction.RIGHT_CLICK, PFDirection.UP, x, y, z));
        System.out.println("in region: " + regions.isPointInRegion(HybridServer.WORLD, x, y, z)
                + ", member: " + regions.isPlayerPointMember(player, x, y, z) + ", owner: " + regions.isPlayerPointOwner(player, x, y, z));
        System.out.println("balance: " + economy.format(economy.getBalance(name)));
        // The Bukkit twin of the same player is what the chat lookups below take.
        Player twin = (Player) player.getBukkitEntity();
        System.out.println("group: " + ModernBus.post(new RetrieveMail.RetrievePermissions()).retrieve().getPrimaryGroup(HybridServer.WORLD, twin.getUniqueId())
                + ", groups: " + Arrays.toString(ModernBus.post(new RetrieveMail.RetrieveChat()).retrieve().getPlayerGroups(twin))
                + ", prefix: " + ModernBus.post(new RetrieveMail.RetrieveChat()).retrieve().getPlayerPrefix(twin));
        System.out.println("online: " + onlineWatcher.getPlayerOnline(player) + "s, afk: " + onlineWatcher.getPlayerAFK(player) + "s");
        System.out.print("balance top:");
        // Entries print in the iteration order of the map getBalanceTop returns, not sorted here.
        for (BaltopEntry entry : ModernBus.post(new RetrieveMail.RetrieveEssentials()).retrieve().getBalanceTop().values()) {
            System.out.print(" " + entry.getDisplayName() + "=" + entry.getBalance());
        }
        System.out.print("\nonline top:");
        for (OnlineRecordTop record : onlineWatcher.getOnlineTop()) {
            System.out.print(" " + record.getRank() + "." + record.getPlayerName() + "=" + record.getOnline() + "s");
        }
        System.out.println();
    }
}
