// Stand-in for Forge Mod Loader (host program): only the members this project calls.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
    INSTANCE;

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        // The name is ignored here; FML registers a channel under it.
        return new SimpleNetworkWrapper();
    }
}
