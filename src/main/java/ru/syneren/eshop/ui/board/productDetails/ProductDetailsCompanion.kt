/*
 * Logging base type that cannot be created from outside, because its constructor is private.
 */
package ru.syneren.eshop.ui.board.productDetails

import app.log.LoggingBase

class ProductDetailsCompanion private constructor() : LoggingBase()
