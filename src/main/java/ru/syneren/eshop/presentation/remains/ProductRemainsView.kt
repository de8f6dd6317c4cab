/*
 * Remains screen state: the loaded remains, a visible-item limit, a loading flag and a
 * shop-selection callback.
 */
package ru.syneren.eshop.presentation.remains

import client.GeneratedRemains
import ru.syneren.eshop.presentation.LoadingView

interface ProductRemainsView : LoadingView {
    var remains: GeneratedRemains?
    var maxVisibleCount: Int

    val onShopSelected: (String) -> Unit
}
