package ru.syneren.eshop.ui.board.remains.i

import ru.syneren.eshop.binding.RemainsCityItemBinding

internal object CityDelegateConfigurer : (f.d.a.e.b<DisplayableRemainsCity, RemainsCityItemBinding>) -> Unit {

    override fun invoke(delegate: f.d.a.e.b<DisplayableRemainsCity, RemainsCityItemBinding>) {
        // The city name view shows the title of the wrapped city.
        delegate.M {
            delegate.N().cityNameView.text = delegate.O().model.title
        }
    }
}
