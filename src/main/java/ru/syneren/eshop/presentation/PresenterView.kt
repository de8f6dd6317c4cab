/*
 * Each view supplies a function that takes a UI action and a handler for update-required alerts.
 */
package ru.syneren.eshop.presentation

import client.UpdateRequiredAlert

interface PresenterView {
    val uiDispatcher: (() -> Unit) -> Unit
    val errorHandler: (UpdateRequiredAlert) -> Unit
}
