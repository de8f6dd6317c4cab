/*
 * Inflates the link row binding inside the given parent without attaching it there.
 */
package ru.syneren.eshop.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.syneren.eshop.binding.BoardLinkItemBinding

object LinkViewCreator : (LayoutInflater, ViewGroup) -> BoardLinkItemBinding {

    /**
     * Passing false keeps the parent's layout params for the row but leaves attaching to the list
     * itself.
     */
    override fun invoke(inflater: LayoutInflater, group: ViewGroup): BoardLinkItemBinding =
        BoardLinkItemBinding.inflate(inflater, group, false)

}
