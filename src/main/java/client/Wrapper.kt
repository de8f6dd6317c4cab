package client

/**
 * Sealed, so a when over its subclasses can be exhaustive; out T allows covariant use.
 */
sealed class Wrapper<out T : Any> {
    abstract val model: T

    /** Reads the model (the result holders call it on construction under these names). */
    fun validate(): T = model

    fun handleIfError(): T = model

    operator fun invoke(): T = model
}
