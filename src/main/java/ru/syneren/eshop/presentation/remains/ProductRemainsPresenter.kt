/*
 * Loads one product's stock remains into its view state on entry, along with a stored limit on
 * visible items. The loading flag is raised only while no remains are shown and is cleared in
 * finally, even when the load fails.
 */
package ru.syneren.eshop.presentation.remains

import client.ConfigState
import client.GeneratedGetRemains
import client.GeneratedProductPreview
import client.WeekWorkTime
import org.kodein.di.generic.instance
import ru.syneren.eshop.data.prefs.RemainsDao
import ru.syneren.eshop.presentation.CoroutinePresenter

class ProductRemainsPresenter(
        val product: GeneratedProductPreview,
        config: ConfigState
) : CoroutinePresenter<ProductRemainsView>() {

    private val remainsDao: RemainsDao by instance()

    private val getRemains: GeneratedGetRemains by instance()

    init {
        config.load()
    }

    override val view: ProductRemainsView = ProductRemainsViewState(this)

    override fun onEnter() {
        super.onEnter()

        launchRetrying(view.remains != null) {
            view.isLoading = view.remains == null
            try {
                view.remains = getRemains.load(product.id).remains
            } finally {
                view.isLoading = false
            }
        }

        view.maxVisibleCount = remainsDao.maxCount
    }

    /**
     * Returns null when id is null, remains are not loaded, workTimes is null or nothing matches;
     * otherwise returns the first work time with that id.
     */
    fun findItemById(id: String?): WeekWorkTime? {
        return id?.let { id ->
            view.remains?.let { remians ->
                remians.workTimes?.firstOrNull { it.id == id }
            }
        }
    }

    fun selectShop(shopId: String) {
        view.onShopSelected(shopId)
    }

}
