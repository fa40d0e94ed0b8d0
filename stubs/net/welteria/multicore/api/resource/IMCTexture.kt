// Stand-in for the multicore renderer library (only the members this project calls).
package net.welteria.multicore.api.resource

interface IMCTexture {
    fun bind()
}
