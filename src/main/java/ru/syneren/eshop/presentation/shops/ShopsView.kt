/*
 * The selector's visible state: which list is shown, the chosen city's name, and the lists
 * themselves.
 */
package ru.syneren.eshop.presentation.shops

import client.GeneratedCity
import client.Shop
import ru.syneren.eshop.presentation.PresenterView

interface ShopsView : PresenterView {
    var selectorState: SelectorState
    var cityName: String?
    var isSelectCityButtonShowed: Boolean
    var shops: List<Shop>
    var cities: List<GeneratedCity>
}
