package client

/**
 * Equality and hashCode compare only the wrapped GeneratedBanner model.
 */
data class AnGeneratedBanner(override val model: GeneratedBanner) : Wrapper<GeneratedBanner>() {
    companion object
}
