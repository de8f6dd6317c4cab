/*
 * Builds the delegate for city header rows by passing the city binding factory, matcher,
 * configurer and inflater provider to the library's view-binding delegate builder.
 */
package ru.syneren.eshop.ui.board.remains.i

import ru.syneren.eshop.binding.RemainsCityItemBinding
import ru.syneren.eshop.ui.DiffItem

internal fun createRemainsAdapter(): com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<DiffItem>> {
    return com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding<DisplayableRemainsCity, DiffItem, RemainsCityItemBinding>(
        viewBinding = CityBindingFactory,
        on = CityItemMatcher,
        block = CityDelegateConfigurer,
        layoutInflater = CityInflaterProvider
    )
}
