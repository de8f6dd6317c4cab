/*
 * Property delegate that stores each assigned value and passes it to onSet on every assignment. A
 * read before any assignment gives the initial null cast to T.
 */
package summer.android

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ObservableDelegate<T>(
    private val onSet: (T) -> Unit
) : ReadWriteProperty<Any?, T> {

    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        onSet(value)
    }
}
