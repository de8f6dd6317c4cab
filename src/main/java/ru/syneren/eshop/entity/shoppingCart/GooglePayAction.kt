package ru.syneren.eshop.entity.shoppingCart

import client.PaymentGooglePay

/**
 * Данные для того чтобы запустить google pay.
 *
 * @property id идентификатор
 * @property data Данные о Google Pay
 */

data class GooglePayAction(
  val id: Long,
  val data: PaymentGooglePay
) : PaymentAction() {
  /**
   * Prints "GooglePay" in place of the class name, with data in full.
   */
  override fun toString(): String {
    return "GooglePay(id=$id, data=$data)"
  }
}
