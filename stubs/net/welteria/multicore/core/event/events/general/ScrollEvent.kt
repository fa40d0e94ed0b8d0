// Stand-in for the multicore renderer library (only the members this project calls).
package net.welteria.multicore.core.event.events.general

/** Mouse wheel movement; deltaWheel is the raw wheel delta (positive = wheel up). */
class ScrollEvent(val deltaWheel: Int)
