package ru.syneren.eshop.entity.shoppingCart.orderReceivingTime

/** The order form's name of the date a way offers: a [ru.syneren.eshop.entity.shoppingCart.receiving.ReceivingTime]. */
typealias ReceivingDate = ru.syneren.eshop.entity.shoppingCart.receiving.ReceivingTime
