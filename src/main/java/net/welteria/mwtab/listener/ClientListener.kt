/*
 * Replaces the vanilla player-list overlay by cancelling its render event and drawing the tab list
 * through RenderTab instead.
 */
package net.welteria.mwtab.listener

import cpw.mods.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.client.event.RenderGameOverlayEvent
import net.welteria.mwtab.RenderTab

object ClientListener {
    @SubscribeEvent
    fun onRender(event: RenderGameOverlayEvent.Pre) {
        if (event.type != RenderGameOverlayEvent.ElementType.PLAYER_LIST) {
            return
        }

        // Cancelling the Pre event keeps the vanilla list from being drawn as well.
        event.isCanceled = true
        RenderTab.render()
    }
}
