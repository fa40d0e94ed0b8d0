/*
 * Answers whether a player may break a block, attack an entity or click a block by building the
 * matching Bukkit event and firing it through the plugin manager. Every registered listener sees
 * the event and may cancel it, and the answer is whether it came back uncancelled. Each public
 * overload first turns its player argument into a Bukkit Player: a server-side object goes through
 * the abuse interface, while a name or UUID goes through Bukkit.getPlayer. It then hands off to
 * one private method per check. A player or entity that does not resolve gives false, and no event
 * is fired for it.
 */
package by.lanvinex.pluginforgery.impl;

import by.lanvinex.pluginforgery.PluginForgery;
import by.lanvinex.pluginforgery.abuse.IBukkitAbuse;
import by.lanvinex.pluginforgery.api.player.IForgeryPlayer;
import by.lanvinex.pluginforgery.api.tools.PFDirection;
import by.lanvinex.pluginforgery.api.tools.PFPlayerAction;
import by.lanvinex.pluginforgery.api.tools.PFPlayerHand;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class BukkitForgeryPlayer implements IForgeryPlayer {

    /**
     * Shared converter from server-side player and entity objects to Bukkit ones, fetched once
     * from PluginForgery when this object is built.
     */
    private final IBukkitAbuse bukkitAbuse;

    public BukkitForgeryPlayer() {
        this.bukkitAbuse = PluginForgery.getBukkitAbuseInterface();
    }

    @Override
    public String getName() {
        return "Bukkit";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isPlayerCanBreakBlock(Object EntityPlayer, int x, int y, int z) {
        // The raw object is converted by the abuse interface, and how an object of the wrong type
        // is handled is decided there; the result is passed to the private check below.
        return isPlayerCanBreakBlock(bukkitAbuse.getBukkitPlayerExplicit(EntityPlayer), x, y, z);
    }

    @Override
    public boolean isPlayerCanBreakBlock(String username, int x, int y, int z) {
        // Bukkit.getPlayer only finds online players, so an offline name resolves to null and the
        // check answers false.
        return isPlayerCanBreakBlock(Bukkit.getPlayer(username), x, y, z);
    }

    @Override
    public boolean isPlayerCanBreakBlock(UUID playerUniqueID, int x, int y, int z) {
        return isPlayerCanBreakBlock(Bukkit.getPlayer(playerUniqueID), x, y, z);
    }

    /**
     * Single place where the break check is decided; all three public overloads end here with a
     * possibly null Player.
     */
    private boolean isPlayerCanBreakBlock(Player player, int x, int y, int z) {
        if (player != null) {
            // The block is taken from the player's own current world at x, y, z, since no world is
            // passed in. Firing the event does not break anything; only its cancel flag is read
            // after the listeners have run.
            BlockBreakEvent event = new BlockBreakEvent(player.getWorld().getBlockAt(x, y, z), player);
            Bukkit.getPluginManager().callEvent(event);
            return !event.isCancelled();
        }
        return false;
    }

    @Override
    public boolean isPlayerCanAttackEntity(Object EntityPlayer, Object Entity) {
        return isPlayerCanAttackEntity(bukkitAbuse.getBukkitPlayerExplicit(EntityPlayer), bukkitAbuse.getBukkitEntityExplicit(Entity));
    }

    @Override
    public boolean isPlayerCanAttackEntity(String username, Object Entity) {
        return isPlayerCanAttackEntity(Bukkit.getPlayer(username), bukkitAbuse.getBukkitEntityExplicit(Entity));
    }

    @Override
    public boolean isPlayerCanAttackEntity(UUID playerUniqueID, Object Entity) {
        return isPlayerCanAttackEntity(Bukkit.getPlayer(playerUniqueID), bukkitAbuse.getBukkitEntityExplicit(Entity));
    }

    private boolean isPlayerCanAttackEntity(Player player, Entity entity) {
        // Both sides must resolve, so a valid player with an entity that converts to null answers
        // false without firing.
        if (player != null && entity != null) {
            // A melee-cause event with 0 damage looks like an ordinary hit to listeners, but this
            // code only reads the cancel flag and applies no damage.
            EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(player, entity, EntityDamageEvent.DamageCause.ENTITY_ATTACK, 0);
            Bukkit.getPluginManager().callEvent(event);
            return !event.isCancelled();
        }
        return false;
    }

    @Override
    public boolean isPlayerCanInteract(Object EntityPlayer, PFPlayerHand hand, PFPlayerAction action, PFDirection direction, int x, int y, int z) {
        // Only the action, direction and coordinates go on to the private check along with the
        // resolved player.
        return isPlayerCanInteract(bukkitAbuse.getBukkitPlayerExplicit(EntityPlayer), action, direction, x, y, z);
    }

    @Override
    public boolean isPlayerCanInteract(String username, PFPlayerHand hand, PFPlayerAction action, PFDirection direction, int x, int y, int z) {
        return isPlayerCanInteract(Bukkit.getPlayer(username), action, direction, x, y, z);
    }

    @Override
    public boolean isPlayerCanInteract(UUID playerUniqueID, PFPlayerHand hand, PFPlayerAction action, PFDirection direction, int x, int y, int z) {
        return isPlayerCanInteract(Bukkit.getPlayer(playerUniqueID), action, direction, x, y, z);
    }

    private boolean isPlayerCanInteract(Player player, PFPlayerAction action, PFDirection direction, int x, int y, int z) {
        if (player != null) {
            // Any action other than RIGHT_CLICK becomes LEFT_CLICK_BLOCK; for example LEFT_CLICK
            // and any further enum value both fire as a left click. The item is whatever the
            // player holds in hand at call time.
            PlayerInteractEvent event = new PlayerInteractEvent(player, action == PFPlayerAction.RIGHT_CLICK ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK, player.getInventory().getItemInHand(), player.getWorld().getBlockAt(x, y, z), getBlockFaceFrom(direction));
            Bukkit.getPluginManager().callEvent(event);
            return !event.isCancelled();
        }
        return false;
    }

    /**
     * Maps each of the six PFDirection values onto the BlockFace of the same name; if none of the
     * cases matches, it falls through to null.
     */
    private BlockFace getBlockFaceFrom(PFDirection direction) {
        switch (direction) {
            case DOWN:
                return BlockFace.DOWN;
            case UP:
                return BlockFace.UP;
            case NORTH:
                return BlockFace.NORTH;
            case SOUTH:
                return BlockFace.SOUTH;
            case WEST:
                return BlockFace.WEST;
            case EAST:
                return BlockFace.EAST;
        }
        return null;
    }
}
