package ru.syneren.eshop.presentation.orderCreation

/**
 * Each callback writes its argument into the form's state by copy: showTitle sets userEmail, showMessage
 * userName, showHint userPhone.
 */
class OrderContactInput(private val presenter: OrderCreationPresenter) : MessageView {
    override fun showTitle(email: String) {
        presenter.blocksState = presenter.blocksState.copy(userEmail = email)
    }

    override fun showMessage(name: String) {
        presenter.blocksState = presenter.blocksState.copy(userName = name)
    }

    override fun showHint(phone: String) {
        presenter.blocksState = presenter.blocksState.copy(userPhone = phone)
    }
}
