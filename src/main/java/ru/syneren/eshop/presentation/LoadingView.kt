/*
 * A view with a loading flag, and an extension that sets it.
 */
package ru.syneren.eshop.presentation

interface LoadingView: PresenterView {
    var isLoading: Boolean
}

fun LoadingView.setLoading(isLoading: Boolean) {
    this.isLoading = isLoading
}
