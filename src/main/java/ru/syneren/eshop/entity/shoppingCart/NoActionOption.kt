package ru.syneren.eshop.entity.shoppingCart

/**
 * @property id идентификатор способ оплаты
 * @property title название способа оплаты
 * @property iconUrl Ссылка на изображение способа оплаты
 */
class NoActionOption(override val id: String, override val iconUrl: String, override val title: String) : CartItemBase(id, iconUrl, title) {
  /**
   * Equal only to another NoActionOption with the same id, iconUrl and title; a different subclass
   * with identical fields is never equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NoActionOption) return false
    if (id != other.id) return false
    if (iconUrl != other.iconUrl) return false
    if (title != other.title) return false
    return true
  }

  /**
   * Uses the same three fields as equals, keeping hashes consistent with equality.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + iconUrl.hashCode()
    result = 31 * result + title.hashCode()
    return result
  }

  override fun toString(): String {
    return "NoAction(id=$id, iconUrl=$iconUrl, title=$title)"
  }
}
