package ru.syneren.eshop.ui.main.ext

import client.CartItem
import client.UpdateRequiredAlert
import ru.syneren.eshop.presentation.main.MainPresenter

// The names this activity's listeners call the main presenter by.

/** A bottom menu item's click selects its tab (MenuItemSelectListener). */
internal fun MainPresenter.selectCategory(tab: CartItem) = selectTab(tab)

/** The alert a click listener holds goes to the presenter's update-required handling. */
internal fun MainPresenter.addProduct(alert: UpdateRequiredAlert) = onUpdateRequired(alert)

/**
 * ScheduledLoadRunnable runs 3 s after the last network was lost and passes false: the loss
 * reaches the presenter only if no network came back in between.
 */
internal fun MainPresenter.load(networkAvailable: Boolean) = setNetworkAvailable(networkAvailable)
