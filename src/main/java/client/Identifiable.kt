package client

/**
 * A block of the order form: whether a divider follows it, and its weight among the blocks.
 */
interface Identifiable {
    val dividerAfter: Boolean
    val weight: Long
}
