package ru.syneren.eshop.di

import org.kodein.di.g_2
import org.kodein.di.m1.o
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartChecker
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController

/**
 * Builds a ShoppingCartChecker around the ShoppingCartController taken from di.
 */
internal object ScreenComponentFactory : (o<out Any>) -> ShoppingCartChecker {
    override operator fun invoke(di: o<out Any>): ShoppingCartChecker {
        return ShoppingCartChecker(
            di.c().a(g_2(ShoppingCartController::class.java), null)
        )
    }
}
