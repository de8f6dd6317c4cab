package ru.syneren.eshop.presentation.orderCreation

/**
 * Each callback writes its argument into cartState by copy: showTitle sets userEmail, showMessage
 * userName, showHint userPhone.
 */
class OrderContactInput(private val presenter: OrderCreationPresenter) : MessageView {
    override fun showTitle(email: String) {
        presenter.cartState = presenter.cartState.copy(userEmail = email)
    }

    override fun showMessage(name: String) {
        presenter.cartState = presenter.cartState.copy(userName = name)
    }

    override fun showHint(phone: String) {
        presenter.cartState = presenter.cartState.copy(userPhone = phone)
    }
}
