/*
 * Lists shops by address with a favourite icon and passes the tapped shop to onShopClick.
 * ListAdapter holds the list, rows are inflated from shops_shop_list_item, and ShopViewHolder
 * fills each row.
 */
package ru.syneren.eshop.ui.shops.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import client.Shop
import ru.syneren.eshop.binding.ShopListItemBinding
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.napsy.injir.R

class ShopAdapter(
    private val onShopClick: (Shop) -> Unit
) : ListAdapter<Shop, ShopAdapter.ShopViewHolder>(
    LambdaDiffCallback<Shop> { old, new -> old.id == new.id }
) {

    override fun onBindViewHolder(holder: ShopViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(recyclerView: ViewGroup, viewType: Int): ShopViewHolder = ShopViewHolder(
        LayoutInflater.from(recyclerView.context).inflate(
            R.layout.shops_shop_list_item,
            recyclerView,
            false
        )
    )

    inner class ShopViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        private val binding: ShopListItemBinding = ShopListItemBinding.bind(containerView)

        fun bind(shop: Shop) {
            binding.listShopAddressView.text = shop.address
            // Both branches set visibility, so a recycled row never keeps the icon of a favourite
            // shop it showed earlier; GONE also frees the icon's space.
            binding.favoriteIconView.visibility = if (shop.isInFavorites()) View.VISIBLE else View.GONE
            // Replaced on each bind so the click reports the shop the row shows now.
            binding.root.setOnClickListener { onShopClick(shop) }
        }
    }
}
