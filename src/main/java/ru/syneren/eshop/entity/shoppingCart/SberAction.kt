package ru.syneren.eshop.entity.shoppingCart

/**
 * Url, по котором нужно перейти, чтобы оплатить
 *
 * @property payUrl ссылка на страницу сбербанка
 * @property successUrl Ссылка в случае успешной оплаты
 * @property failedUrl Ссылка в случае неуспешной оплаты
 */

data class SberAction(
  val payUrl: String,
  val successUrl: String,
  val failedUrl: String
) : PaymentAction() {
  /**
   * Prints "Sber" in place of the class name; all three URLs appear as given.
   */
  override fun toString(): String {
    return "Sber(payUrl=$payUrl, successUrl=$successUrl, failedUrl=$failedUrl)"
  }
}
