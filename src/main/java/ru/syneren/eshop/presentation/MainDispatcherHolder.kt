/*
 * Exposes the Main dispatcher that CoroutinePresenter builds its coroutine context on.
 */
package ru.syneren.eshop.presentation

import kotlinx.coroutines.Dispatchers

val mainDispatcher = Dispatchers.Main
