/*
 * Supplies a BoardSearchPresenter built from the filters in the fragment's arguments, which the
 * cast requires to be FiltersFragment.Args.
 */
package ru.syneren.eshop.ui.board.filters

import ru.syneren.eshop.presentation.board.BoardSearchPresenter

class FiltersPresenterProvider(
        private val fragment: FiltersFragment,
) : () -> BoardSearchPresenter {

    override fun invoke() = BoardSearchPresenter((fragment.args as FiltersFragment.Args).filters)
}
