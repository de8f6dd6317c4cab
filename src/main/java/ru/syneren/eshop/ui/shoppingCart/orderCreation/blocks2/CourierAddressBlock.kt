/*
 * Renders the courier address block: an optional group selector that opens the delivery editor,
 * then rows of text inputs built from block.items. Input views are inflated only when the rows
 * differ from the last rendered ones, and are kept in fieldViews by field id. Every bind then
 * rebinds each input from the presenter's address fields and the saved values in
 * state.selectedScoped. Typing goes to presenter.saveDeliveryAddress, and losing focus runs
 * presenter.applyValidator.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import client.DeliveryAddress
import client.DeliveryFieldRow
import client.OrderCreationOptionalField
import com.google.android.material.textfield.TextInputEditText
import ru.syneren.eshop.binding.AddressFieldsBinding
import ru.syneren.eshop.binding.AddressFieldInputBinding
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.entity.shoppingCart.validation.Field
import ru.syneren.eshop.presentation.orderCreation.OrderCreationPresenter
import ru.syneren.eshop.presentation.orderCreation.addressFields
import ru.syneren.eshop.presentation.orderCreation.fulfillmentField
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.BlockDependencies
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.TitledBlockViewHolder
import ru.syneren.eshop.ui.utils.TextInputLayoutWithUnderline
import ru.syneren.eshop.ui.utils.helpers.setTextIfChanged
import ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers.setErrorShowed
import ru.napsy.injir.R

class CourierAddressBlock(
        dependencies: BlockDependencies,
        private val presenter: OrderCreationPresenter) :
        TitledBlockViewHolder<DeliveryAddress>(R.layout.shopping_cart_order_creation_block_courier_delivery_address, dependencies) {

    private val binding = AddressFieldsBinding.bind(containerView)

    /**
     * Rows last inflated into the container; compared with block.items to decide whether to
     * rebuild.
     */
    private var rows: List<DeliveryFieldRow> = emptyList()

    /**
     * Inflated input view for each cell, keyed by field id; a repeated id keeps only the last
     * view.
     */
    private var fieldViews: MutableMap<String, View> = mutableMapOf()

    /**
     * Watcher currently attached to each EditText, so a rebind can detach it before adding a new
     * one.
     */
    private val textWatchers: MutableMap<TextInputEditText, TextWatcher> = mutableMapOf()

    private fun bindField(
            state: OrderCreationBlocksState,
            field: Field<*>,
            value: String,
            placeholderField: OrderCreationOptionalField,
            inputLayout: TextInputLayoutWithUnderline,
            editText: TextInputEditText,
            onChanged: (String) -> Unit) {
        inputLayout.hint = placeholderField.placeholder

        editText.setTextIfChanged(value)
        inputLayout.setErrorShowed(!field.isValid(state))
        // Removing the previous watcher keeps one per EditText; otherwise each rebind would add
        // another and every keystroke would save the value several times.
        textWatchers.remove(editText)?.let { editText.removeTextChangedListener(it) }
        val watcher = CallbackTextWatcher(onChanged)
        editText.addTextChangedListener(watcher)
        textWatchers[editText] = watcher
        // Assignment replaces any earlier focus listener, so no tracking is needed as it is for
        // watchers.
        editText.onFocusChangeListener = FocusLostListener(presenter, field)
    }

    override fun bind(block: DeliveryAddress, state: OrderCreationBlocksState) {
        super.bindWithTitle(block, state)
        val scoped = state.selectedScoped

        with(binding.groupView) {
            // With no fulfillment the selector is hidden; otherwise it shows the group that
            // findGroup picks for the scoped state, and passes null text when none is found.
            block.fulfillment?.let {
                val selectedGroup = block.findGroup(scoped)
                setPlaceholder(it.placeholder)
                setText(selectedGroup?.title)
                setError(!presenter.cartModel.fulfillmentField.isValid(state))
                visibility = View.VISIBLE

                setOnClickListener(SelectorClickListener(presenter))
            } ?: let {
                visibility = View.GONE
            }
        }

        // чтобы не инфлейтить много вьюх, поэтому буидем проверять не изменились ли строки
        if (rows != block.items) {
            val inflater = LayoutInflater.from(containerView.context)

            with(binding.addressFieldsContainer) {
                // Old views and their watchers are dropped together, so the maps never point at
                // detached EditTexts.
                removeAllViews()
                fieldViews.clear()
                textWatchers.clear()
                block.items.forEach {
                    // One horizontal LinearLayout per row, holding one inflated field view per
                    // cell; e.g. a row with two cells yields two views side by side.
                    addView(LinearLayout(containerView.context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        it.cells.forEach { field ->
                            val view = inflater.inflate(R.layout.shopping_cart_order_creation_block_courier_delivery_address_field, this@apply, false)
                            fieldViews[field.id] = view
                            addView(view)
                        }
                    })
                }
            }

            binding.addressFieldsContainer.requestLayout()
            rows = block.items
        }

        // Cell lookup by id; getValue here and on presenter.cartModel.addressFields throws if an
        // id in fieldViews is absent.
        val cells = block.items.flatMap { it.cells }.associateBy { it.id }

        fieldViews.forEach { entry ->
            val addressBinding = AddressFieldInputBinding.bind(entry.value)
            val field = presenter.cartModel.addressFields.getValue(entry.key)
            // A field with no saved value starts empty.
            val value = scoped.deliveryAddressValues[entry.key] ?: ""
            val placeholderField = cells.getValue(entry.key).field

            bindField(
                    state,
                    field,
                    value,
                    placeholderField,
                    addressBinding.inputLayout,
                    addressBinding.addressFieldEdit,
                    FieldChangeListener(entry.key, presenter)
            )
        }
    }
}
