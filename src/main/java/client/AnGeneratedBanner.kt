/*
 * Wraps a GeneratedBanner2 model as a data class Wrapper, so equality follows the model.
 */
package client

data class AnGeneratedBanner(override val model: GeneratedBanner2) : Wrapper<GeneratedBanner2>() {
    companion object
}
