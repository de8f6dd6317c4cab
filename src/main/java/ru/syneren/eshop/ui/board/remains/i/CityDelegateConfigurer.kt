/*
 * Configures the city row delegate so that each bind writes the current item's city title into
 * cityNameView.
 */
package ru.syneren.eshop.ui.board.remains.i

import ru.syneren.eshop.binding.RemainsCityItemBinding

internal object CityDelegateConfigurer : (com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<DisplayableRemainsCity, RemainsCityItemBinding>) -> Unit {

    override fun invoke(delegate: com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<DisplayableRemainsCity, RemainsCityItemBinding>) {
        // The text is set inside bind rather than once here, because view holders are reused and
        // item changes between binds.
        delegate.bind {
            delegate.binding.cityNameView.text = delegate.item.model.title
        }
    }
}
