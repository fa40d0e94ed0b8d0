// Stand-in for the multicore renderer library (only the members this project calls).
package net.welteria.multicore.core.event

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object RootEvents {
    private val listeners = ConcurrentHashMap<Class<*>, MutableList<(Any) -> Unit>>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> listen(type: Class<T>, listener: (T) -> Unit) {
        listeners.computeIfAbsent(type) { CopyOnWriteArrayList() }.add(listener as (Any) -> Unit)
    }

    /** Delivers the event to the listeners registered for its exact class. */
    fun post(event: Any) {
        listeners[event.javaClass]?.forEach { it(event) }
    }
}
