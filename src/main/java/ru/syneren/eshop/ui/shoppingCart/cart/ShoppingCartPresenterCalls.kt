package ru.syneren.eshop.ui.shoppingCart.cart

import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.StringsFormatter
import ru.syneren.eshop.StringsProvider
import ru.syneren.eshop.di
import ru.syneren.eshop.presentation.platform.ShoppingCartPresenter
import ru.syneren.eshop.ui.shoppingCart.cart.adapters.OrderAdapter
import client.OrderPreview

// The cart screen's names for the presenter's actions.

/** The order button: checkout (or the order alert first). */
internal fun ShoppingCartPresenter.onButtonClick() = onCheckout()

/** Swipe to refresh reloads the relevant orders. */
internal fun ShoppingCartPresenter.refresh() = refreshOrders()

/** OK on the order alert goes on to the order. */
internal fun ShoppingCartPresenter.onOrderCreationAlertConfirmed() = toOrder()

/** The cart's dialogs read their texts through the fragment's formatter: the app's strings. */
internal fun StringsFormatter.getString(resId: Int): String = di.direct.instance<StringsProvider>().getText(resId)

internal fun StringsFormatter.formatString(resId: Int, vararg args: Any): String =
    di.direct.instance<StringsProvider>().formatText(resId, *args)

internal fun OrderAdapter.setItems(orders: List<OrderPreview>) = submitList(orders)
