/*
 * Builds the coroutine body that loads the config and applies its localization. It then stores the
 * unwrapped remains config, publishes the tabs to the view and calls onConfigLoaded. The steps run
 * one after another, so onConfigLoaded runs only if every earlier call returns without throwing.
 */
package ru.syneren.eshop.presentation.main

import kotlinx.coroutines.CoroutineScope

internal fun configRequestCoroutine(presenter: MainPresenter): suspend CoroutineScope.() -> Unit = {
    val config = presenter.getConfig.getItems()
    presenter.config = config
    presenter.localizationManager.setLocalization(config.localization)
    val remains = presenter.getRemainsConfig.provide()
    presenter.remainsDao.save(
        remains.unwrapRemainsConfig()
    )
    presenter.view.tabs = config.tabs
    if (presenter.view.selectedTab == null) {
        // Keeps a tab the view already has; first() throws if the config holds no tabs.
        presenter.view.selectedTab = config.tabs.first()
    }
    presenter.onConfigLoaded()
}
