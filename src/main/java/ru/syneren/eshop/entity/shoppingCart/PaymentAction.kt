package ru.syneren.eshop.entity.shoppingCart

/**
 * Представляет собой одно из представлений действий для того чтобы оплатить заказ
 * При значении: [SberAction] — переход по ссылке на страницу сбербанка,
 * [GooglePayAction] — запуск google pay,
 * [ApplePayAction] — запуск apple pay
 */
sealed class PaymentAction
