/*
 * Hands update-required alerts to the hosting MainActivity's errorHandler; a context of any other
 * type makes the cast throw.
 */
package ru.syneren.eshop.ui.utils.sheet

import client.UpdateRequiredAlert
import ru.syneren.eshop.ui.main.ext.MainActivity

internal class ShowAlertFunction(private val owner: BaseBottomSheetView) : ((UpdateRequiredAlert) -> Unit) {
    fun showAlert(alert: UpdateRequiredAlert) {
        (owner.context as MainActivity).errorHandler(alert)
    }

    override fun invoke(alert: UpdateRequiredAlert) {
        showAlert(alert)
    }
}
