package ru.syneren.eshop.entity.shoppingCart.receiving

/** The config reader's name of a date a way offers (a custom string or a day). */
typealias ReceivingDate = ReceivingTime
