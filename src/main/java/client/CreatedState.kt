/*
 * Wraps an OrderCreatedState result, exposing its model as info.
 */
package client

data class CreatedState(override val result: OrderCreatedState) :
    ResultWrapper2() {
    val info = result.model

    override fun toString() = "Created(result=$result)"
}
