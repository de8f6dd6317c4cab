/*
 * Inflates the city row binding with attachToRoot set to false, because a RecyclerView adds item
 * views to the parent itself.
 */
package ru.syneren.eshop.ui.board.remains.i

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.syneren.eshop.binding.RemainsCityItemBinding

internal object CityBindingFactory : (LayoutInflater, ViewGroup) -> RemainsCityItemBinding {

    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup): RemainsCityItemBinding {
        return RemainsCityItemBinding.inflate(layoutInflater, viewGroup, false)
    }
}
