/*
 * Sends every finished edit of the search field to the presenter as the query.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import android.text.Editable
import android.text.TextWatcher

internal class SearchTextWatcher(private val receiver: CitiesDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    /**
     * A null Editable becomes an empty query.
     */
    override fun afterTextChanged(s: Editable?) = receiver.presenter.setQuery(s?.toString() ?: "")
}
