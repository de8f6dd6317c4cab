/*
 * Bottom sheet that shows a multi-select filter from SearchFilterPresenter as a divided list with
 * accept and reset buttons. It binds itself to the presenter at construction through
 * PresenterProvider. The list, adapter and buttons are created only in onViewAttached. Changes to
 * filter and selectedIds go to FilterSelectionHandler and SelectedIdsHandler, which write into
 * that adapter.
 */
package ru.syneren.eshop.ui.board.filters.views

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import client.MultiSelect
import ru.syneren.eshop.binding.MultiSelectBinding
import ru.syneren.eshop.presentation.board.SearchFilterPresenter
import ru.syneren.eshop.presentation.board.SearchFilterView
import ru.syneren.eshop.ui.board.filters.adapter.MultiSelectAdapter
import ru.syneren.eshop.ui.utils.decoration.ItemDividerDecoration
import ru.syneren.eshop.ui.utils.sheet.BaseBottomSheetView
import ru.napsy.injir.R
import org.jetbrains.anko.dip

class MultiSelectFilterDialog(
    internal val presenter: SearchFilterPresenter,
    context: Context,
    onCancel: () -> Unit
) : BaseBottomSheetView(R.layout.filters_multi_select_filter_dialog, context, onCancel),
    SearchFilterView {

    internal var binding: MultiSelectBinding? = null
    internal lateinit var multiSelectFilterAdapter: MultiSelectAdapter

    override var filter: MultiSelect? by BaseBottomSheetView.observableNonNull(FilterSelectionHandler(this))

    override var selectedIds: List<String> by BaseBottomSheetView.observable(SelectedIdsHandler(this))

    init {
        bindPresenter(this, PresenterProvider(this))
    }

    override fun onViewAttached(view: View) {
        binding = MultiSelectBinding.bind(view)
        super.onViewAttached(view)
        // Both property handlers read this lateinit adapter, so a filter or selectedIds change
        // needs this method to have run first.
        multiSelectFilterAdapter = MultiSelectAdapter(presenter)

        binding!!.multiSelectList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = multiSelectFilterAdapter

            // Dividers are 1dp high and start 16dp in from the leading edge.
            addItemDecoration(
                ItemDividerDecoration(color = ContextCompat.getColor(context, R.color.dividerColor),
                    height = context.dip(1),
                    startOffset = context.dip(16),
                    useEdgeColor = true
                )
            )
        }

        // Accept and reset only forward to the presenter's applyFilter and clearSelection.
        binding!!.acceptButton.setOnClickListener(ApplyClickListener(this))
        binding!!.resetView.setOnClickListener(ResetClickListener(this))
    }

}
