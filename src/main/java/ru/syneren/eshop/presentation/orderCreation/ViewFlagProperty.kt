package ru.syneren.eshop.presentation.orderCreation

/**
 * IsSendingOrderFactory's name for the bound reference to the view's isSendingOrder flag.
 */
internal typealias ViewFlagProperty = IsSendingOrderProperty
