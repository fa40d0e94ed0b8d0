// Stand-in for the multicore renderer library (only the members this project calls).
package net.welteria.multicore.core.render.shader

class ShaderProgram(val name: String) {
    fun start() {}
    fun end() {}
    fun setUniformF(uniform: String, value: Float) {}
    fun setUniformVec4(uniform: String, x: Float, y: Float, z: Float, w: Float) {}
}

object DefaultShaders {
    val SOLID_ROUNDED_RECTANGLE_SHADER = ShaderProgram("solid_rounded_rectangle")
    val HORIZONTAL_GRADIENT = ShaderProgram("horizontal_gradient")
}
