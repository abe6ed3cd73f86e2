/*
 * Collects item-to-row class mappings. build then hands them, the items and an ItemTypeRegistry to
 * a new CategoryAdapter.
 */
package unnamed

/**
 * Builds a [CategoryAdapter] for the items: each item class is mapped to the row class that shows it, the registry
 * hears the rows, and the callbacks get their actions.
 */
class AdapterBuilder<T>(private val items: List<T>?) {
    /**
     * Keeps mappings in insertion order; mapping the same item class again replaces its row class.
     */
    private val views = LinkedHashMap<Class<*>, Class<*>>()

    @JvmField
    var registry: ItemTypeRegistry? = null

    @JvmField
    var callbacks: ActivityCallbacks<T>? = null

    /** The row maker; null makes each row with its class's static build(Context). */
    @JvmField
    var viewBuilder: Any? = null

    fun map(itemClass: Class<*>, viewClass: Class<*>): AdapterBuilder<T> {
        views[itemClass] = viewClass
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun build(): CategoryAdapter {
        // Without a registry, a fresh one is made. Callbacks are set on it only when present, so a
        // supplied registry otherwise keeps its own.
        val listener = registry ?: ItemTypeRegistry()
        callbacks?.let { listener.callbacks = it as ActivityCallbacks<Any> }
        return CategoryAdapter(items, views, listener)
    }
}
