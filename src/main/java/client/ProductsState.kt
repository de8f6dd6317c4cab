/*
 * A StatusResult holding product state: id, title, layout and cart items. Equality and hashing use
 * all four fields.
 */
package client

import ru.syneren.eshop.entity.shoppingCart.ShoppingCart

public class ProductsState(
	public val id: String,
	public override val title: String,
	public val layout: ViewMode,
	public val list: List<ShoppingCart.Item>,
) : StatusResult() {
	override fun equals(other: Any?): Boolean = other === this || other is ProductsState &&
			other.id == this.id && other.title == this.title && other.layout == this.layout
			&& other.list == this.list

	/**
	 * Each step multiplies by 31 before adding, so field order affects the hash.
	 */
	override fun hashCode(): Int {
		var result = 0
		result = result * 31 + this.id.hashCode()
		result = result * 31 + this.title.hashCode()
		result = result * 31 + this.layout.hashCode()
		result = result * 31 + this.list.hashCode()
		return result
	}

	override fun toString(): String {
		return "Products(id=$id, title=$title, layout=$layout, list=$list)"
	}
}
