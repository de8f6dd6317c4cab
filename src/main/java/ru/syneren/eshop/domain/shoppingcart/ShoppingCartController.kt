/*
 * Holds the shopping cart as an immutable ShoppingCart in a conflated broadcast channel, which
 * starts empty and is replaced by the items loaded from the remote cart API at start-up. Each
 * change runs in a coroutine under cartLock and reads the latest published cart. It computes a new
 * quantity and mirrors it to the remote API and the recommendations, where added products leave
 * recommendations and removed ones return. It then publishes the new cart. Readers collect
 * cartFlow or its aliases, and add and remove also log to analytics before launching.
 */
package ru.syneren.eshop.domain.shoppingcart

import client.GeneratedProductPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.syneren.eshop.di.WorkContextHolder
import ru.syneren.eshop.favorites.dao.ProductDao
import ru.syneren.eshop.recommendations.RecommendationsController
import ru.syneren.eshop.cart.remote.CartRemoteApi
import ru.syneren.eshop.entity.shoppingCart.CartUpdate
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.presentation.AnalyticsTracker
import ru.syneren.eshop.presentation.FirebaseAnalytic
import ru.syneren.eshop.presentation.toFirebaseAnalyticProduct

class ShoppingCartController(private val recommendationsController: RecommendationsController,
                             private val shoppingCartItemsDao: CartRemoteApi,
                             private val productsDao: ProductDao,
                             private val firebaseAnalytic: FirebaseAnalytic,
                             private val facebookAnalytic: AnalyticsTracker,
                             workContextHolder: WorkContextHolder):
        CoroutineScope {

    override val coroutineContext = workContextHolder.workContext
    private val cartChannel: ConflatedBroadcastChannel<ShoppingCart> = ConflatedBroadcastChannel(ShoppingCart(listOf()))
    val cartFlow = cartChannel.asFlow()

    /**
     * Changes of a line run one at a time, each from the cart the previous one published: adding a
     * banner's products launches one change per product at once, and without it all but one were lost.
     */
    private val cartLock = Mutex()

    /**
     * Loading takes the lock, so changes launched before it finishes wait and build on the loaded
     * items rather than the initial empty cart.
     */
    init {
        launch {
            cartLock.withLock {
                val items = shoppingCartItemsDao.getItems()

                val result = ShoppingCart(items = items)
                cartChannel.send(result)
            }

            productsDao.clear()
        }
    }

    fun clear() {
        launch {
            cartLock.withLock {
                val cart  = cartChannel.value
                // Each line is removed remotely and handed back to recommendations before one
                // empty cart is published, so readers never see a half-cleared cart.
                cart.items.forEach { item -> removeFromCart(item.productPreview) }
                cartChannel.send(ShoppingCart(emptyList()))
            }
        }
    }

    // The presenters' names for the calls above and below.
    fun reset() = clear()
    fun observeShoppingCart() = cartFlow
    fun increaseQuantity(productPreview: GeneratedProductPreview) = increaseOrSwitch(productPreview)
    fun decreaseQuantity(productPreview: GeneratedProductPreview) = decrease(productPreview)

    fun increaseOrSwitch(productPreview: GeneratedProductPreview) {
        facebookAnalytic.logCart(mapOf(productPreview.id to 1), productPreview.price)
        firebaseAnalytic.logAddToCart(productPreview.price, productPreview.toFirebaseAnalyticProduct())

        launch {
            productsDao.insertProduct(productPreview)
            cartLock.withLock { cartChannel.value.let {
                val itemCount = it.getQuantity((productPreview.id))
                // A product allowed once gets 1 when absent and 0 when present, and updateCart
                // treats 0 as removal, so a second tap takes it out. Any other product goes, for
                // example, from 2 to 3.
                val newItemCount = if (productPreview.canAddInCartOnlyOnce)
                    if (itemCount == null) 1 else 0
                else
                    (itemCount ?: 0) + 1
                updateCart(it, productPreview, newItemCount)
            } }
        }
    }

    fun decrease(productPreview: GeneratedProductPreview) {
        firebaseAnalytic.logRemoveFromCart(productPreview.price, productPreview.toFirebaseAnalyticProduct())

        launch {
            cartLock.withLock { cartChannel.value.let {
                // A quantity of 1 drops to 0 and removes the line. A product not in the cart also
                // gives 0, so removeFromCart still runs for it.
                val newCount = ((it.getQuantity(productPreview.id) ?: 0) - 1).coerceAtLeast(0)
                updateCart(it, productPreview, newCount)
            } }
        }
    }

    fun removeEndedItems(endedItemsWrapper: CartUpdate) {
        launch {
            cartLock.withLock {
                // Each product reads cartChannel.value afresh and so sees the cart the previous
                // iteration sent. A null availableQuantity gives 0 and removes the line, while 2
                // left sets the quantity to 2.
                ArrayList(endedItemsWrapper.items.shopProducts).forEach {
                    cartChannel.value.let{ cart ->
                        updateCart(cart, it.productPreview, it.availableQuantity?.toInt() ?: 0)
                    }
                }
            }
        }
    }

    /**
     * A non-zero amount replaces the line and writes that amount remotely, and zero removes it.
     * Callers must hold cartLock, since the result is built from the cart they read.
     */
    private suspend fun updateCart(cart: ShoppingCart, productPreview: GeneratedProductPreview, newAmount: Int) {
        val newCart = if (newAmount != 0) {
            addToCart(productPreview, newAmount)
            cart.addOrReplaceItem(ShoppingCart.Item(productPreview, newAmount))
        } else {
            removeFromCart(productPreview)
            cart.removeItem(productPreview.id)
        }
        // Sending on the conflated channel replaces the held value, so a slow collector may skip
        // intermediate carts and see only the latest.
        cartChannel.send(newCart)
    }

    private fun addToCart(productPreview: GeneratedProductPreview, newAmount: Int) {
        shoppingCartItemsDao.addItem(productPreview.id, newAmount)
        recommendationsController.removeRecommendation(productPreview.id)
    }

    private fun removeFromCart(productPreview: GeneratedProductPreview) {
        shoppingCartItemsDao.removeItem(productPreview.id)
        recommendationsController.addRecommendation(productPreview)
    }

    // The presenters' names for the members above.
    fun cartAsync(): Flow<ShoppingCart> = cartFlow
    /** The number of lines in the cart, for the tab badge. */
    fun observeItemsCount(): Flow<Int> = cartFlow.map { it.items.size }
    fun addProduct(productPreview: GeneratedProductPreview) = increaseOrSwitch(productPreview)
    fun applyUpdate(cartUpdate: CartUpdate) = removeEndedItems(cartUpdate)

    fun removeProduct(productPreview: GeneratedProductPreview) = decrease(productPreview)
}
