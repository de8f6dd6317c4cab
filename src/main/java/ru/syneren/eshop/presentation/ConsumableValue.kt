/*
 * Holds one value that take returns and clears, so each put is read at most once.
 */
package ru.syneren.eshop.presentation

open class ConsumableValue<T: Any> {
    private var value: T? = null
    fun take(): T? = value ?.also { value = null }
    fun put(value: T) { this.value = value }
}
