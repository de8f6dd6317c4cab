package client

import kotlinx.serialization.Serializable

/**
 * In serialized input placeholder may be omitted and becomes empty; isRequired has no default and
 * must be present.
 */
@Serializable
public class OrderCreationOptionalField(
	public val placeholder: String = "",
	public val isRequired: Boolean,
) {
	override fun equals(other: Any?): Boolean = other === this ||
			other is OrderCreationOptionalField && other.placeholder == this.placeholder &&
			other.isRequired == this.isRequired

	override fun hashCode(): Int {
		var result = 0
		result = result * 31 + this.placeholder.hashCode()
		result = result * 31 + (if (this.isRequired) 1 else 0)
		return result
	}

	override fun toString(): String {
		return "GeneratedOrderCreationOptionalField(placeholder=$placeholder," +
				" isRequired=$isRequired)"
	}
}
