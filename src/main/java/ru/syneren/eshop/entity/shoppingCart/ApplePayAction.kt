package ru.syneren.eshop.entity.shoppingCart

import client.PaymentApplePay

/**
 * Данные для того чтобы запустить apple pay.
 *
 * @property id идентификатор
 * @property data Данные о Apple Pay
 */

data class ApplePayAction(
  val id: Long,
  val data: PaymentApplePay
) : PaymentAction() {
  /**
   * Prints "ApplePay" in place of the class name, with data in full.
   */
  override fun toString(): String {
    return "ApplePay(id=$id, data=$data)"
  }
}
