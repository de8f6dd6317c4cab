package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

internal class SearchTextUpdater(private val receiver: CitiesViewState) : (String) -> Unit {
    /**
     * With no binding, the text compares as the string "null", and the null-safe setText then does
     * nothing.
     */
    override fun invoke(searchText: String) {
        // не перетираем ввод пользователя - обновляем EditText только при расхождении
        if (receiver.q != receiver.owner.binding?.searchEdit?.text.toString()) {
            receiver.owner.binding?.searchEdit?.setText(receiver.q)
        }
    }
}
