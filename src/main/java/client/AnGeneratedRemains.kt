/*
 * Wraps a GeneratedRemains model as a data class Wrapper, so equality follows the model.
 */
package client

data class AnGeneratedRemains(override val model: GeneratedRemains
) : Wrapper<GeneratedRemains>() {
    companion object
}
