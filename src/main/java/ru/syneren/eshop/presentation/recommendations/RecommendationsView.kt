/*
 * Contract for the recommendations screen: the list it displays and a callback that opens a
 * product by id.
 */
package ru.syneren.eshop.presentation.recommendations

import client.ConfigState
import client.GeneratedProductPreview
import ru.syneren.eshop.presentation.PresenterView

interface RecommendationsView : PresenterView {

    var recommendations: List<GeneratedProductPreview>

    val actions: (id: String, isPrograms: Boolean, config: ConfigState) -> Unit

}
