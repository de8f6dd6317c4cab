/*
 * Bottom sheet that lists the values of a SelectivityProperty and reports the one picked. The
 * caller sets details, titleText and valueListener. onViewCreated then builds the list from
 * details and sends each pick through PropertiesAdapter to valueListener. details is read only
 * when the view is created, while titleText is kept in a field and also written to the view once a
 * binding exists.
 */
package ru.syneren.eshop.ui.board.productDetails.views

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip
import ru.syneren.eshop.binding.PropertiesSectionBinding
import ru.syneren.eshop.presentation.board.SelectivityProperty
import ru.syneren.eshop.ui.BaseBottomSheetFragment
import ru.syneren.eshop.ui.board.productDetails.properties.PropertiesAdapter
import ru.syneren.eshop.ui.board.productDetails.properties.PropertyItem
import ru.syneren.eshop.ui.utils.decorations.ItemDividerDecoration
import ru.napsy.injir.R

class ProductDetailsBottomSheet : BaseBottomSheetFragment() {
    private var binding: PropertiesSectionBinding? = null
    private var adapter: PropertiesAdapter? = null

    @LayoutRes val layoutId: Int = R.layout.catalog_item_details_bottom_sheet_fragment

    override fun getLayoutResId(): Int = layoutId

    /** Called once a value is picked: the sheet has done its job and closes. */
    fun notifyVisibilityIfNeeded() = dismiss()

    var valueListener: (value: String) -> Unit = {}

    var details: SelectivityProperty? = null

    var titleText: String = ""
        set(value) {
            binding?.titleText?.text = value
            field = value
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = PropertiesSectionBinding.bind(view)
        binding.propertiesList.apply {
            layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            adapter =
                PropertiesAdapter { value ->
                    valueListener(value)
                }.apply {
                    // Each value is marked selected when it equals details.selected; for example,
                    // values ["S", "M"] with selected "M" become (S, false) and (M, true).
                    setItems(this@ProductDetailsBottomSheet.details?.values?.map { s -> PropertyItem(s, s == this@ProductDetailsBottomSheet.details?.selected) })
                }.also {
                    // The qualified `this@` is needed because inside apply, a bare `adapter` would
                    // mean the RecyclerView's property, not the fragment's field.
                    this@ProductDetailsBottomSheet.adapter = it
                }

            ItemDividerDecoration(
                dividerColor = ContextCompat.getColor(context, R.color.dividerColor),
                padding1 = context.dip(0),
                padding2 = context.dip(16),
                skipLast = true,
            ).also(::addItemDecoration)
        }

        // This applies a title that was set before the view existed. Storing the binding
        // afterwards lets later setter calls update the view directly.
        binding.titleText.text = titleText
        this.binding = binding
    }
}
