/*
 * Builds a ShoppingCartChecker around the bound ShoppingCartController, passed as its first
 * positional argument; ScreenDependenciesFactory is the shown creator of that controller.
 */
package ru.syneren.eshop.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartChecker
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import org.kodein.di.generic.instance

internal object ScreenComponentFactory : (NoArgSimpleBindingKodein<out Any>) -> ShoppingCartChecker {
    override operator fun invoke(di: NoArgSimpleBindingKodein<out Any>): ShoppingCartChecker {
        return ShoppingCartChecker(
            di.instance<ShoppingCartController>()
        )
    }
}
