// Stand-in for Minecraft Forge (host program): only the members this project calls.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
    public final ElementType type;

    private RenderGameOverlayEvent(ElementType type) {
        this.type = type;
    }

    public enum ElementType {
        ALL, PLAYER_LIST
    }

    public static class Pre extends RenderGameOverlayEvent {
        public Pre(ElementType type) {
            super(type);
        }
    }
}
