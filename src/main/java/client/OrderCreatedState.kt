/*
 * Holds a GeneratedOrderCreated as the overriding model of a ModelHolder.
 */
package client

data class AnGeneratedOrderCreated(
    override val model: GeneratedOrderCreated
) : ModelHolder<GeneratedOrderCreated>() {
    companion object
}
