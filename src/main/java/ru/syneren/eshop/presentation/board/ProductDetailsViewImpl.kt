package ru.syneren.eshop.presentation.board

import client.GeneratedProduct
import client.GeneratedProductPreview
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.presentation.RetryablePresenter

internal fun ProductDetailsPresenter.createProductDetailsView(): ProductDetailsView =
    object : RetryablePresenter<ProductDetailsView>.ViewBindings(), ProductDetailsView {
        override var shoppingCartItem: ShoppingCart.FullItem? by propertyGetter({ it::shoppingCartItem }, null)
        override var isInFavorites: Boolean by propertyGetter({ it::isInFavorites }, false)
        // isLoading starts true, unlike the other flags, which start false or null.
        override var isLoading: Boolean by propertyGetter({ it::isLoading }, true)
        override var product: GeneratedProduct? by propertyGetter({ it::product }, null)

        // Each registerCommand and commandN pair must use the same accessor; dismissAction goes
        // through ProductCartAccessor.
        override val dismissAction = run {
            registerCommand(ProductCartAccessor)
            command0(ProductCartAccessor)
        }

        override val backAction = run {
            registerCommand(ClearActionAccessor)
            command0(ClearActionAccessor)
        }

        // command3 matches the three parameters of purchaseAction; the helper's arity must match
        // the action.
        override val purchaseAction = run {
            val accessor: (ProductDetailsView) -> (GeneratedProductPreview, String, String) -> Unit =
                { it.purchaseAction }
            registerCommand(accessor)
            command3(accessor)
        }

        override val quantityAction = run {
            val accessor: (ProductDetailsView) -> (List<String>, Int) -> Unit = { it.quantityAction }
            registerCommand(accessor)
            command2(accessor)
        }

        // The cart and update-details actions use one-shot commands, unlike the other actions.
        override val shoppingCartAction = run {
            registerCommand(ShoppingCartActionAccessor)
            oneShotCommand2(ShoppingCartActionAccessor)
        }

        override val updateDetailsAction = run {
            val accessor: (ProductDetailsView) -> () -> Unit = { it.updateDetailsAction }
            registerCommand(accessor)
            oneShotCommand0(accessor)
        }

        override var isAvailabilityVisible: Boolean by propertyGetter({ it::isAvailabilityVisible }, false)
        override var selectivityProperties: List<SelectivityProperty> by propertyGetter(
            { it::selectivityProperties },
            emptyList()
        )
    }
