/*
 * Grid adapter for the favourites board. It inflates board_product_grid_item cells and passes each
 * cart item's product and in-cart flag to the holder. The holder reads the presenter and formatter
 * back from this adapter.
 */
package ru.syneren.eshop.ui.board.favoriteProducts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.syneren.eshop.PriceFormatter
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.presentation.board.FavoriteProductsPresenter as FavoritesPresenter
import ru.napsy.injir.R

class GridProductsAdapter(
        internal val presenter: FavoritesPresenter,
        internal val stringsFormatter: PriceFormatter
) : BaseProductsAdapter() {

    /**
     * Made public so callers outside the adapter can read the item at a position.
     */
    public override fun getItem(position: Int): ShoppingCart.Item = super.getItem(position)

    override fun onBindViewHolder(holder: BaseProductsAdapter.ProductViewHolder, p: Int) {
        with(getItem(p)) {
            // isInCart becomes the holder's canOnlyOnce argument.
            holder.bind(product, isInCart)
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the cell itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridProductViewHolder = GridProductViewHolder(this,
            LayoutInflater.from(parent.context).inflate(R.layout.board_product_grid_item, parent, false))
}
