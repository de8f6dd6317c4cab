/*
 * Holds no members; the private constructor stops instantiation from outside.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

class OrderSelectorFactory private constructor() { }
