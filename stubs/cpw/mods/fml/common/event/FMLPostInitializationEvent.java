// Stand-in for Forge Mod Loader (host program): only the members this project calls.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {
}
