/*
 * Immutable value holding an optional search placeholder and the board's content parts.
 */
package client

public data class Board(
  public val search: BoardSearchPlaceholder?,
  public val contentParts: List<StatusResult>
)
