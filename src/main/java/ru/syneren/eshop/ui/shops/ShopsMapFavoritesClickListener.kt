/*
 * Click handler for the shop card's favorites button: it flips the button's checked state right
 * away, then asks the presenter to toggle the favorite.
 */
package ru.syneren.eshop.ui.shops

import android.view.View
import ru.syneren.eshop.binding.ShopDetailsCardBinding

class ShopsMapFavoritesClickListener(
    private val binding: ShopDetailsCardBinding,
    private val fragment: ShopsMapFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.shopFavoritesButton.apply {
            binding.shopFavoritesButton.isChecked = !binding.shopFavoritesButton.isChecked
        }
        fragment.presenter.toggleFavorite()
    }
}
