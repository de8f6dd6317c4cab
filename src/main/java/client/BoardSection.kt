package client

/**
 * A loaded board: its search (null when it offers none) and its parts built against the cart.
 */
data class BoardSection(
    val search: BoardSearchPlaceholder?,
    val contentParts: List<StatusResult>
)
