// Stand-in for the multicore renderer library (only the members this project calls).
package net.welteria.multicore.core.render

import net.welteria.multicore.api.render.MCVertexFormat

object BufferBuilder {
    fun begin(mode: Int, format: MCVertexFormat) {}
    fun pos(x: Double, y: Double) = this
    fun pos(x: Double, y: Double, z: Double) = this
    fun tex(u: Double, v: Double) = this
    fun endVertex() {}
    fun draw() {}
}
