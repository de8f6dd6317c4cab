/*
 * Inflates the shop row binding with attachToRoot set to false, because a RecyclerView adds item
 * views to the parent itself.
 */
package ru.syneren.eshop.ui.board.remains.i

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.syneren.eshop.binding.RemainsShopItemBinding

internal object ShopBindingFactory : (LayoutInflater, ViewGroup) -> RemainsShopItemBinding {

    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup): RemainsShopItemBinding {
        return RemainsShopItemBinding.inflate(layoutInflater, viewGroup, false)
    }
}
