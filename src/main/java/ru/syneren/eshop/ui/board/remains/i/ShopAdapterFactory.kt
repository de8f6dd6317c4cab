/*
 * Builds the delegate for shop rows, which are the items that ShopItemMatcher accepts. Each bind
 * fills in the shop's address and today's hours, the product price and the stock label. A click on
 * a row hands that shop's id to the presenter.
 */
package ru.syneren.eshop.ui.board.remains.i

import client.GeneratedProductPreview

import org.kodein.di.generic.instance

import ru.syneren.eshop.di
import ru.syneren.eshop.PriceFormatter
import ru.syneren.eshop.StringsProvider
import ru.syneren.eshop.binding.RemainsShopItemBinding
import ru.syneren.eshop.di.getTodayShopWorkTime as todayShopWorkTime
import ru.syneren.eshop.presentation.remains.ProductRemainsPresenter
import ru.syneren.eshop.ui.DiffItem
import ru.napsy.injir.R

/**
 * product supplies the price shown on every row, and position is the quantity limit compared
 * against each shop's quantity, not an adapter position.
 */
internal fun createShopAdapter(
    product: GeneratedProductPreview,
    presenter: ProductRemainsPresenter,
    position: Int
): com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<DiffItem>> {

    return com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding<DisplayableRemainsInShop, DiffItem, RemainsShopItemBinding>(
        viewBinding = ShopBindingFactory,
        on = ShopItemMatcher,
        block = {
            val stringsFormatter: PriceFormatter by di.instance()
            val stringsProvider: StringsProvider by di.instance()

            bind {
                val shop = item.model.shop

                with(binding) {
                    addressView.text = shop.address
                    // Shows the not-working text when no item matches workTimeId or it gives no
                    // time for today.
                    workTimeView.text = presenter.findItemById(shop.workTimeId)?.todayShopWorkTime() ?: stringsProvider.getText(R.string.catalog_shopNotWorking)
                    // The price comes from the shared product, so every shop row shows the same
                    // price.
                    priceView.text = stringsFormatter.formatPriceByUnit(product.price, product.unit, product.measureLocalizationKey)
                    // Quantities at or above the limit are shown with a capped label
                    remainView.text = with(item.model.quantity) {
                        // For example, with position 10, a quantity of 3 shows the formatted count
                        // 3.0 and a quantity of 10 shows the capped label.
                        if (this < position) {
                            stringsProvider.getLocalizedCountString(R.string.catalog_remainFormat, toDouble())
                        } else {
                            stringsProvider.getText(R.string.catalog_max_visibility_count)
                        }
                    }

                    // The listener is set again on each bind and reads item when clicked, so it
                    // picks the shop currently bound.
                    root.setOnClickListener {
                        presenter.selectShop(item.model.shop.id)
                    }
                }
            }
        },
        layoutInflater = ShopInflaterProvider
    )
}
