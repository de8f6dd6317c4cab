/*
 * Result variant whose init validates the wrapped EmptyResultParser on construction.
 */
package client

public data class BankCardsNotModified(public override val result: EmptyResultParser) : ProductListResult() {
  init {
    result.validate()
  }
}
