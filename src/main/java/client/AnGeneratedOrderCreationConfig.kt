/*
 * Wraps a generated order creation config model in a Wrapper.
 */
package client

data class AnGeneratedOrderCreationConfig(override val model: GeneratedOrderCreationConfig) : Wrapper<GeneratedOrderCreationConfig>() {
    companion object
}
