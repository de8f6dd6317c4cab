package client

/**
 * A block of the order form shown under a title and a description (TitledBlockViewHolder fills
 * both; an empty description is hidden).
 */
interface TitledBlock {
    val title: String

    val description: String
}
