/*
 * Group-selection state whose properties are all delegated to the presenter's viewState, each with
 * a selector for the matching view property and a starting value: the constructor's value for
 * selectedValue, an empty list, an empty query and hidden search for the rest.
 */
package ru.syneren.eshop.presentation.orderCreation.groupSelection

import client.GeneratedOrderCreationGroupContract

class GroupSelectionViewImpl(
    presenter: OrderCreationGroupPresenter,
    value: GeneratedOrderCreationGroupContract?
) : GroupSelectionView() {
    override var selectedValue: GeneratedOrderCreationGroupContract? by presenter.viewState({ it::selectedValue }, value)
    override var values: List<GeneratedOrderCreationGroupContract> by presenter.viewState({ it::values }, emptyList())
    override var q: String by presenter.viewState({ it::q }, "")
    override var isSearchVisible: Boolean by presenter.viewState({ it::isSearchVisible }, false)

    /**
     * Hands the selector to registerViewAction first and only then asks viewAction for the
     * callback; errorHandler below follows the same order.
     */
    override val uiDispatcher = run {
        val selector = { view: GroupSelectionView -> view.uiDispatcher }
        presenter.registerViewAction(selector)
        presenter.viewAction(selector)
    }
    override val errorHandler = run {
        val selector = { view: GroupSelectionView -> view.errorHandler }
        presenter.registerViewAction(selector)
        presenter.viewAction(selector)
    }
}
