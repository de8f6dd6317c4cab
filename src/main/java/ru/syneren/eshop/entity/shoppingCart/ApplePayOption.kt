/*
 * Models the Apple Pay choice offered in the cart by id, icon URL and title, and implements
 * IosOnlyItem; equality, hashing and printing all use those three fields.
 */
package ru.syneren.eshop.entity.shoppingCart

class ApplePayOption(override val id: String, override val iconUrl: String, override val title: String) : CartItemBase(id, iconUrl, title), IosOnlyItem {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // An object of another CartItemBase subclass with identical fields is never equal to this one.
    if (other !is ApplePayOption) return false
    if (id != other.id) return false
    if (iconUrl != other.iconUrl) return false
    if (title != other.title) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + iconUrl.hashCode()
    result = 31 * result + title.hashCode()
    return result
  }

  override fun toString(): String {
    return "ApplePay(id=$id, iconUrl=$iconUrl, title=$title)"
  }
}
