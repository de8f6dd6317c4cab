package client

/**
 * Sealed, so a when over its subclasses can be exhaustive; out T allows covariant use.
 */
sealed class Wrapper<out T : Any> {
    abstract val model: T
}
