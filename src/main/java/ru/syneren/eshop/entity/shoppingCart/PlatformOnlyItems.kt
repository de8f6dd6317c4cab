package ru.syneren.eshop.entity.shoppingCart

/** A payment option offered on Android only (Google Pay). */
interface AndroidOnlyItem

/** A payment option offered on iOS only (Apple Pay). */
interface IosOnlyItem
