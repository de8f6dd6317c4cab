/*
 * Builds the ProductDetailsView object that a ProductDetailsPresenter writes to. Each state
 * property is delegated by propertyGetter to the same property on a view, with the default given
 * beside it. Commands are wrapped with command0 or command2, and variants, favorite enablement and
 * the details update go through action helpers. The variants list is also kept in a local field so
 * it can be read back.
 */
package ru.syneren.eshop.presentation.board

import client.Product
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.presentation.RetryablePresenter

/**
 * Constructor-style entry point that builds the view through the presenter extension below.
 */
internal fun ProductDetailsViewImpl(presenter: ProductDetailsPresenter) = presenter.createProductDetailsView()

internal fun ProductDetailsPresenter.createProductDetailsView(): ProductDetailsView =
    object : RetryablePresenter<ProductDetailsView>.ViewBindings(), ProductDetailsView {
        override var selectedCartItem: ShoppingCart.FullItem? by propertyGetter({ it::selectedCartItem }, null)
        override var isFavorite: Boolean by propertyGetter({ it::isFavorite }, false)
        override var isLoading: Boolean by propertyGetter({ it::isLoading }, true)
        override var product2: Product? by propertyGetter({ it::product2 }, null)
        override var isInCart: Boolean by propertyGetter({ it::isInCart }, false)
        // The last list set; a view attached later gets it through the kept one-shot call.
        private var shownVariants: List<SelectivityProperty> = emptyList()
        override val variants get() = shownVariants
        private val variantsAction = singleActionWithArg<List<SelectivityProperty>> { it::setVariants }

        override fun setProduct(product: Product) { product2 = product }
        // The list is stored before the action runs, so variants already returns the new value
        // when the action reaches a view.
        override fun setVariants(value: List<SelectivityProperty>) { shownVariants = value; variantsAction(value) }
        override fun setCartItem(cartItemDb: ShoppingCart.FullItem?) { selectedCartItem = cartItemDb }
        private val favoriteEnabledAction = viewAction1<Boolean> { it::setFavoriteEnabled }
        override fun setFavoriteEnabled(enabled: Boolean) = favoriteEnabledAction(enabled)

        // ProductCartAccessor returns this dismissAction, and ClearActionAccessor returns the
        // backAction below.
        override val dismissAction = command0 { it.dismissAction }
        override val backAction = command0 { it.backAction }
        override val retryAction = command0 { it.retryAction }
        override val purchaseAction = command2 { view: ProductDetailsView -> view.purchaseAction }
        override val quantityAction = command2 { view: ProductDetailsView -> view.quantityAction }
        // The share action is one-shot, so a link that arrives while no view is attached is kept.
        override val updateDetailsAction = singleActionWithArgs { view: ProductDetailsView -> view.updateDetailsAction }
    }
