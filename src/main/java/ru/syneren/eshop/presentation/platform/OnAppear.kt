/*
 * Loads payment methods when the payment screen appears, filters them by the device's platform,
 * shows them and makes sure a selection is in place.
 */
package ru.syneren.eshop.presentation.platform

import client.Platform
import ru.syneren.eshop.entity.shoppingCart.AndroidOnlyItem
import ru.syneren.eshop.entity.shoppingCart.IosOnlyItem

internal suspend fun PaymentMethodPresenter.onAppear() {
    // The spinner shows only when no methods are displayed yet, so a screen that already has a
    // list reloads without it. The finally block clears it even when loading fails.
    view.isLoading = view.paymentMethods.isNullOrEmpty()
    try {
        readPaymentMethodsUseCase(readPayment().methods).let {
            val offered = it.filter {
                        when (readDeviceOS()) {
                            Platform.Android -> it !is AndroidOnlyItem
                            Platform.IOS -> it !is IosOnlyItem
                        }
                    }
            view.setPaymentMethods(offered)
            // Keeps the current selection if still offered, else selects the first offered method.
            if (offered.contains(view.selectedPaymentMethod).not() && offered.isNotEmpty())
                view.setSelectedPaymentMethod(
                        offered.first()
                )
        }

    } finally {
        view.isLoading = false
    }
}
