/*
 * Exercises each PluginForgery service as another mod would, fetching it over ModernBus, against a
 * HybridServer filled for each test with two players and two WorldGuard regions. The tests cover
 * block and attack checks, false answers for players or worlds that cannot be resolved, region
 * membership, economy moves and response types, permission and group changes, chat prefixes and
 * info nodes, and the balance and online tops. Each test gets a fresh server, and tearDown
 * disables PluginForgery again.
 */
package by.lanvinex.pluginforgery;

import static org.junit.jupiter.api.Assertions.*;

import by.lanvinex.modernbus.ModernBus;
import by.lanvinex.pluginforgery.api.RetrieveMail;
import by.lanvinex.pluginforgery.api.chat.IForgeryChat;
import by.lanvinex.pluginforgery.api.economy.ForgeryEconomyResponse.ResponseType;
import by.lanvinex.pluginforgery.api.economy.IForgeryEconomy;
import by.lanvinex.pluginforgery.api.essentials.BaltopEntry;
import by.lanvinex.pluginforgery.api.ow.IForgeryOnlineWatcher;
import by.lanvinex.pluginforgery.api.permission.IForgeryPermissions;
import by.lanvinex.pluginforgery.api.player.IForgeryPlayer;
import by.lanvinex.pluginforgery.api.regions.IForgeryRegions;
import by.lanvinex.pluginforgery.api.tools.PFDirection;
import by.lanvinex.pluginforgery.api.tools.PFPlayerAction;
import by.lanvinex.pluginforgery.api.tools.PFPlayerHand;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import hybrid.HybridServer;

import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ForgeryServicesTest {
    private static final String W = HybridServer.WORLD;
    private static final UUID ALICE = HybridServer.uuidOf("Alice");
    /**
     * JUnit creates a new test instance for each test method, so every test starts from its own
     * HybridServer.
     */
    private final HybridServer host = new HybridServer();
    private EntityPlayerMP alice;
    private EntityPlayerMP bob;

    /** Alice (group admin, prefix [Admin]) and Bob; Bob owns "home" (0..10) with Alice as member, and "vault" (100..110). */
    @BeforeEach
    void setUp() {
        // Plugins start first, PluginForgery is enabled next, and only then do players join and
        // regions get added.
        host.startPlugins();
        host.enableForgery();
        alice = host.join("Alice", "admin", "[Admin]");
        bob = host.join("Bob", null, null);
        ProtectedRegion home = new ProtectedRegion("home", new Vector(0, 0, 0), new Vector(10, 10, 10));
        ProtectedRegion vault = new ProtectedRegion("vault", new Vector(100, 0, 100), new Vector(110, 10, 110));
        home.getOwners().add("Bob");
        home.getMembers().add("Alice");
        vault.getOwners().add("Bob");
        host.worldGuard.getRegionManager(host.bukkitWorld).addRegion(home);
        host.worldGuard.getRegionManager(host.bukkitWorld).addRegion(vault);
    }

    @AfterEach
    void tearDown() {
        host.disableForgery();
    }

    @Test
    void playerActionsFollowRegionProtection() {
        IForgeryPlayer player = ModernBus.post(new RetrieveMail.RetrievePlayer()).retrieve();
        // 105, 5, 105 lies in vault, which Bob owns and Alice is not a member of, so every action
        // there is refused whether Alice is given as entity, name or UUID.
        assertFalse(player.isPlayerCanBreakBlock(alice, 105, 5, 105));
        assertFalse(player.isPlayerCanPlaceBlock("Alice", null, 105, 5, 105));
        assertFalse(player.isPlayerCanReplaceBlock(ALICE, null, 105, 5, 105));
        assertFalse(player.isPlayerCanInteract(alice, PFPlayerHand.RIGHT, PFPlayerAction.RIGHT_CLICK, PFDirection.UP, 105, 5, 105));
        // Inside home Alice is a member, and at 50, 5, 50 no region applies, so both are allowed;
        // Bob as vault owner may break in vault.
        assertTrue(player.isPlayerCanBreakBlock("Alice", 5, 5, 5));
        assertTrue(player.isPlayerCanInteract(ALICE, PFPlayerHand.LEFT, PFPlayerAction.LEFT_CLICK, PFDirection.EAST, 50, 5, 50));
        assertTrue(player.isPlayerCanBreakBlock(bob, 105, 5, 105));

        assertTrue(player.isPlayerCanAttackEntity(alice, bob));
        // Attacks are allowed until a Bukkit listener cancels EntityDamageByEntityEvent;
        // afterwards the same check returns false.
        host.bukkit.getPluginManager().registerEvent(EntityDamageByEntityEvent.class, e -> e.setCancelled(true));
        assertFalse(player.isPlayerCanAttackEntity("Alice", bob));
    }

    @Test
    void unresolvablePlayerGivesFalse() {
        IForgeryPlayer player = ModernBus.post(new RetrieveMail.RetrievePlayer()).retrieve();
        IForgeryRegions regions = ModernBus.post(new RetrieveMail.RetrieveRegions()).retrieve();
        // An unknown name, a random UUID, a plain Object, a non-entity target and an unknown world
        // each give false.
        assertFalse(player.isPlayerCanBreakBlock("Nobody", 50, 5, 50));
        assertFalse(player.isPlayerCanInteract(UUID.randomUUID(), PFPlayerHand.RIGHT, PFPlayerAction.RIGHT_CLICK, PFDirection.UP, 50, 5, 50));
        assertFalse(player.isPlayerCanBreakBlock(new Object(), 50, 5, 50));
        assertFalse(player.isPlayerCanAttackEntity(alice, "not an entity"));
        assertFalse(regions.isPlayerPointMember("Nobody", 50, 5, 50));
        assertFalse(regions.isPlayerPointOwner(alice, "nether", 50, 5, 50));
    }

    @Test
    void regionsAnswerPointMemberOwner() {
        IForgeryRegions regions = ModernBus.post(new RetrieveMail.RetrieveRegions()).retrieve();
        // A __global__ region with no bounds is added, yet 50, 5, 50 still counts as outside any
        // region.
        host.worldGuard.getRegionManager(host.bukkitWorld).addRegion(new ProtectedRegion("__global__", null, null));
        assertTrue(regions.isPointInRegion(W, 5, 5, 5));
        assertFalse(regions.isPointInRegion(W, 50, 5, 50));
        assertFalse(regions.isPointInRegion("nether", 5, 5, 5));
        assertTrue(regions.isPlayerPointMember(alice, 5, 5, 5));
        assertFalse(regions.isPlayerPointMember(ALICE, W, 105, 5, 105));
        // Alice is a member of home but not its owner; Bob owns it.
        assertFalse(regions.isPlayerPointOwner("Alice", 5, 5, 5));
        assertTrue(regions.isPlayerPointOwner(bob, W, 5, 5, 5));
    }

    @Test
    void economyMovesMoneyAndMapsResponses() {
        IForgeryEconomy economy = ModernBus.post(new RetrieveMail.RetrieveEconomy()).retrieve();
        host.essentials.setBalance("Alice", ALICE, 100);
        // Worked: 100 plus 50 is 150, minus 30 leaves 120; withdrawing 1000 fails and leaves the
        // balance at 120. has is inclusive, true at 120 and false at 121.
        assertEquals(ResponseType.SUCCESS, economy.depositPlayer("Alice", 50).type);
        assertEquals(120, economy.withdrawPlayer("Alice", W, 30).balance);
        assertEquals(ResponseType.FAILURE, economy.withdrawPlayer("Alice", 1000).type);
        assertEquals(120, economy.getBalance("Alice"));
        assertTrue(economy.has("Alice", 120));
        assertFalse(economy.has("Alice", W, 121));
        assertEquals("$1,234.50", economy.format(1234.5));
        // Bank calls report NOT_IMPLEMENTED rather than FAILURE.
        assertEquals(ResponseType.NOT_IMPLEMENTED, economy.createBank("guild", "Alice").type);
    }

    @Test
    void permissionsChangeAndGroups() {
        IForgeryPermissions perms = ModernBus.post(new RetrieveMail.RetrievePermissions()).retrieve();
        assertTrue(perms.playerAdd(W, ALICE, "fly"));
        assertTrue(perms.playerAddTransient(W, ALICE, "tp"));
        // kick is granted to the admin group, and Alice holds it through that group.
        assertTrue(perms.groupAdd(W, "admin", "kick"));
        assertTrue(perms.playerHas(W, ALICE, "fly") && perms.playerHas(W, ALICE, "tp") && perms.playerHas(W, ALICE, "kick"));
        assertTrue(perms.playerRemove(W, ALICE, "fly"));
        assertTrue(perms.playerRemoveTransient(W, ALICE, "tp"));
        assertFalse(perms.playerHas(W, ALICE, "fly") || perms.playerHas(W, ALICE, "tp"));

        assertTrue(perms.playerAddGroup(W, ALICE, "vip"));
        // Groups come back in the order admin then vip, and the primary group stays admin after
        // vip is added.
        assertArrayEquals(new String[] {"admin", "vip"}, perms.getPlayerGroups(W, ALICE));
        assertEquals("admin", perms.getPrimaryGroup(W, ALICE));
        assertTrue(perms.playerRemoveGroup(W, ALICE, "vip"));
        assertFalse(perms.playerInGroup(W, ALICE, "vip"));
        // After Alice leaves, group membership is still answered for her UUID.
        host.leave("Alice");
        assertTrue(perms.playerInGroup(W, ALICE, "admin"));
    }

    @Test
    void chatPrefixesInfoAndGroups() {
        IForgeryChat chat = ModernBus.post(new RetrieveMail.RetrieveChat()).retrieve();
        Player twin = (Player) alice.getBukkitEntity();
        assertEquals("[Admin]", chat.getPlayerPrefix(ALICE));
        // Set through the Player twin, read back by world and UUID: the overloads share one store.
        // The same holds for the info integer set by UUID and read by Player.
        chat.setPlayerSuffix(twin, "!");
        assertEquals("!", chat.getPlayerSuffix(W, ALICE));
        chat.setPlayerInfoInteger(W, ALICE, "weight", 5);
        assertEquals(5, chat.getPlayerInfoInteger(twin, "weight", 0));
        // An unset info node returns the given default.
        assertEquals("none", chat.getPlayerInfoString(twin, "title", "none"));

        chat.setGroupPrefix(host.bukkitWorld, "admin", "[A]");
        assertEquals("[A]", chat.getGroupPrefix(host.bukkitWorld, "admin"));
        assertTrue(chat.playerInGroup(twin, "admin"));
        assertEquals("admin", chat.getPrimaryGroup(W, ALICE));
        // Only admin is listed, the one group given at join.
        assertArrayEquals(new String[] {"admin"}, chat.getGroups());

        // Prefix, primary group and group list still resolve after Alice has left.
        host.leave("Alice");
        assertEquals("[Admin]", chat.getPlayerPrefix(W, ALICE));
        assertEquals("admin", chat.getPrimaryGroup(W, ALICE));
        assertArrayEquals(new String[] {"admin"}, chat.getPlayerGroups(W, ALICE));
    }

    @Test
    void chatGroupCallsByWorldNameReachVault() {
        IForgeryChat chat = ModernBus.post(new RetrieveMail.RetrieveChat()).retrieve();
        // Group prefix and info set by world name are read back by name and also by the World
        // object.
        chat.setGroupPrefix(W, "builder", "&6B");
        chat.setGroupInfoInteger(W, "builder", "weight", 7);
        assertEquals("&6B", chat.getGroupPrefix(W, "builder"));
        assertEquals("&6B", chat.getGroupPrefix(host.bukkitWorld, "builder"));
        assertEquals(7, chat.getGroupInfoInteger(W, "builder", "weight", 0));
        assertEquals("none", chat.getGroupInfoString(W, "builder", "title", "none"));
    }

    @Test
    void balanceAndOnlineTops() {
        host.essentials.setBalance("Alice", ALICE, 1500);
        host.essentials.setBalance("Bob", HybridServer.uuidOf("Bob"), 20);
        Map<UUID, BaltopEntry> baltop = ModernBus.post(new RetrieveMail.RetrieveEssentials()).retrieve().getBalanceTop();
        assertEquals(2, baltop.size());
        assertEquals(1500, baltop.get(ALICE).getBalance());
        // The display name carries Alice's [Admin] prefix.
        assertTrue(baltop.get(ALICE).getDisplayName().contains("[Admin]"));

        IForgeryOnlineWatcher ow = ModernBus.post(new RetrieveMail.RetrieveOW()).retrieve();
        host.onlineWatcher.setAfk((Player) bob.getBukkitEntity(), true);
        // After 40 ticks with 50 as the second argument, Alice has 2 online and 0 AFK, while Bob,
        // marked AFK beforehand, has 2 AFK and heads the AFK top.
        host.tick(40, 50);
        assertEquals(2, ow.getPlayerOnline(alice));
        assertEquals(0, ow.getPlayerAFK(ALICE));
        assertEquals(2, ow.getPlayerAFK(bob));
        assertEquals("Bob", ow.getAFKTop().get(0).getPlayerName());
        assertEquals(2, ow.getOnlineTop().get(1).getOnline());
    }
}
