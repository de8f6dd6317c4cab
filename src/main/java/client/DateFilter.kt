/*
 * Data class Date overrides ResultBase's result with an OrderCreationField value.
 */
package client

data class Date(override val result: OrderCreationField) : ResultBase()
