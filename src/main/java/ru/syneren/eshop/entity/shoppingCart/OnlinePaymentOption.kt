package ru.syneren.eshop.entity.shoppingCart

import client.GeneratedBankCard

/**
 * @property id идентификатор способ оплаты
 * @property title название способа оплаты
 * @property iconUrl Ссылка на изображение способа оплаты
 * @property bankCard DTO с информацией о платежном инструменте
 */
class OnlinePaymentOption(
    override val id: String,
    override val iconUrl: String,
    override val title: String,
    val bankCard: GeneratedBankCard
) : CartItemBase(id, iconUrl, title) {
    /**
     * bankCard takes part in equality, so two options that differ only by card are not equal, even
     * with the same id, iconUrl and title.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnlinePaymentOption) return false
      if (id != other.id) return false
      if (iconUrl != other.iconUrl) return false
      if (title != other.title) return false
      if (bankCard != other.bankCard) return false
      return true
    }

    /**
     * bankCard is folded in last with the same multiplier 31, matching the fields equals compares.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + iconUrl.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + bankCard.hashCode()
      return result
    }

    override fun toString(): String {
      return "Online(id=$id, iconUrl=$iconUrl, title=$title, bankCard=$bankCard)"
    }
}
