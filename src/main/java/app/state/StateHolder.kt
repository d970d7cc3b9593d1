package app.state

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made by viewBinder on first read and kept until the lifecycle it
 * belongs to is destroyed; the next read after that makes a new one.
 */
abstract class StateHolder<T>(private val viewBinder: (Any?) -> Any?) : ReadOnlyProperty<Any?, T> {
    private var binding: T? = null

    /** The lifecycle whose end clears the binding. */
    abstract fun lifecycleOwnerOf(fragment: Fragment): LifecycleOwner

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        binding?.let { return it }
        val fragment = thisRef as Fragment
        val lifecycle = lifecycleOwnerOf(fragment).lifecycle
        val value = viewBinder(fragment) as T
        // A binding made while the lifecycle is already destroyed is not kept.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            binding = value
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    owner.lifecycle.removeObserver(this)
                    binding = null
                }
            })
        }
        return value
    }
}
