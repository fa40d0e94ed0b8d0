// Stand-in for the multicore renderer library (only the members this project calls).
package net.welteria.multicore.core.render.stencil

object StencilStack {
    /** Runs the mask-drawing block; no stencil buffer is involved. */
    fun beginStencil(mask: () -> Unit) = mask()

    fun endStencil() {}
}
