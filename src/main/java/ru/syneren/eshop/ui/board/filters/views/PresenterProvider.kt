/*
 * Lambda that returns the dialog's own presenter; the dialog passes it to bindPresenter in its
 * init.
 */
package ru.syneren.eshop.ui.board.filters.views

import ru.syneren.eshop.presentation.board.SearchFilterPresenter

internal class PresenterProvider(private val dialog: MultiSelectFilterDialog) : () -> SearchFilterPresenter {
    override fun invoke(): SearchFilterPresenter = dialog.presenter
}
