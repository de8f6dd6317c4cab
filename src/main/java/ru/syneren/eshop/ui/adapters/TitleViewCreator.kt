/*
 * Inflates the title binding for title rows, unattached to the parent.
 */
package ru.syneren.eshop.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.syneren.eshop.binding.BoardTittleItemBinding

object TitleViewCreator : (LayoutInflater, ViewGroup) -> BoardTittleItemBinding {

    /**
     * False keeps the parent's layout params while the list itself attaches the row.
     */
    override fun invoke(inflater: LayoutInflater, group: ViewGroup): BoardTittleItemBinding =
        BoardTittleItemBinding.inflate(inflater, group, false)

}
