package app.notify

import provider.ValueProvider

class LazyProviderSet<T> {
    var values: MutableSet<T>? = null
    val providers: MutableList<ValueProvider<T>> = ArrayList()

    fun get(): MutableSet<T> = synchronized(this) {
        values ?: providers.mapTo(LinkedHashSet()) { it.get() }.also { values = it }
    }
}
