package ru.syneren.eshop.presentation.platform

/**
 * The cart screen's contract as its presenter-side bindings (OrderCreationScreen) name it.
 */
typealias OrderListViewModel = OrderCreationView
