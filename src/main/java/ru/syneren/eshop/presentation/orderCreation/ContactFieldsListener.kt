package ru.syneren.eshop.presentation.orderCreation

/**
 * The contact inputs of the order form: showTitle takes the e-mail, showMessage the name and
 * showHint the phone.
 */
typealias InputListener = MessageView

/**
 * The inputs of the other person who receives the order, in the manner of OrderContactInput: each
 * callback writes its argument into the selected way's scoped state by copy.
 */
class ContactFieldsListener(private val presenter: OrderCreationPresenter) : MessageView {
    override fun showTitle(title: String) {
        presenter.applyScopedState(presenter.scopedState.copy(receiverEmail = title))
    }

    override fun showMessage(message: String) {
        presenter.applyScopedState(presenter.scopedState.copy(receiverName = message))
    }

    override fun showHint(hint: String) {
        presenter.applyScopedState(presenter.scopedState.copy(receiverPhone = hint))
    }
}
