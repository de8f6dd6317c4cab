package ru.syneren.eshop.presentation

interface LoadingView: PresenterView {
    fun setLoading(isLoading: Boolean)
    /**
     * Lets presenters read the view's loading state instead of tracking it themselves.
     */
    fun isLoading(): Boolean
}
