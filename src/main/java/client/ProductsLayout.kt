/*
 * View mode for a layout, printed as "grid" or "list".
 */
package client

public enum class ViewMode {
  Grid,
  List;

  public override fun toString(): String = when (this) {
    Grid -> "grid"
    List -> "list"
  }
}
