package mvp

/**
 * Screens call attach when they come to the front and detach when they leave it.
 */
interface Lifecycle {
    fun attach()

    fun detach()
}
