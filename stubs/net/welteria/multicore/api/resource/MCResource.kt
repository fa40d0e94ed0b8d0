// Stand-in for the multicore renderer library (only the members this project calls).
package net.welteria.multicore.api.resource

/** A resource location without a domain, so it lives in the "minecraft" domain. */
class MCResource(val path: String) {
    override fun toString() = "minecraft:$path"
}
