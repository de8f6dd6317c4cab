/*
 * Wraps a BoardSearchSuggestionList as a ResultWrapper whose equality, hash code and text form are
 * all taken from that wrapped result.
 */
package client

class FullResult(override val result: BoardSearchSuggestionList): ResultWrapper(){

  init {
    result.model
  }
	
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return !(other !is FullResult || result != other.result)
  }

  override fun hashCode(): Int{
    return result.hashCode()
  }

  override fun toString(): String{
    return "Full(result=$result)"
  }
	
}
