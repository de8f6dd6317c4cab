/*
 * Inflates the banners section layout with attachToParent set to false, because RecyclerView adds
 * item views to itself.
 */
package ru.syneren.eshop.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.syneren.eshop.binding.BannersSectionBinding

internal object BoardBannersSectionBinder : (LayoutInflater, ViewGroup) -> BannersSectionBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) =
        BannersSectionBinding.inflate(layoutInflater, parent, false)
}
