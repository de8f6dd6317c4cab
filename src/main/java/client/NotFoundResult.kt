/*
 * Wraps an EmptyResultParser as a ResultWrapper whose equality and hash depend only on that
 * result.
 */
package client

public class NotFoundResult(override val result: EmptyResultParser) : ResultWrapper() {
	init {
		result.model
	}

	override fun equals(other: Any?): Boolean = other === this || other is NotFoundResult &&
			other.result == this.result

	override fun hashCode(): Int {
		var result = 0
		// Because it starts from 0, the hash equals result.hashCode().
		result = result * 31 + this.result.hashCode()
		return result
	}

	override fun toString(): String {
		return "NotFound(result=$result)"
	}
}
