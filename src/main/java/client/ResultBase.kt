/*
 * A sealed root whose subclasses each expose an OrderCreationField result.
 */
package client

sealed class ResultBase {
    abstract val result: OrderCreationField
}
