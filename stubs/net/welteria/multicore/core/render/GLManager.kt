// Stand-in for the multicore renderer library (only the members this project calls).
package net.welteria.multicore.core.render

object GLManager {
    fun enableBlend() {}
    fun enableAlphaTest() {}
    fun enableTexture() {}
    fun disableTexture() {}
    fun pushMatrix() {}
    fun popMatrix() {}
    fun color4F(r: Float, g: Float, b: Float, a: Float) {}
    fun translateD(x: Double, y: Double, z: Double) {}
    fun scaleD(x: Double, y: Double, z: Double) {}
    fun rotateD(angle: Double, x: Double, y: Double, z: Double) {}
}
