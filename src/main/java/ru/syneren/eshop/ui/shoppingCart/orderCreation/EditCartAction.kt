/*
 * No-argument action that has the fragment's presenter hide the comment editor.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation

class EditCartAction(private val fragment: OrderCreationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.presenter.hideCommentEditor()
    }
}
