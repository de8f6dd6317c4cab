package ru.syneren.eshop.ui.base.home.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow

/**
 * The sort choice of the search results: a drop-down list of the options, each shown by
 * [titleMapper]; picking one closes the popup and reports its index and the option.
 */
class SortPopup<T>(
    context: Context,
    width: Int,
    private val titleMapper: (T) -> String
) : PopupWindow(context) {

    private val listView = ListView(context)
    private var items: List<T> = emptyList()
    private var onSelect: (Int, T) -> Unit = { _, _ -> }

    init {
        contentView = listView
        this.width = width
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        listView.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            onSelect(position, items[position])
        }
    }

    fun setItems(items: List<T>) {
        this.items = items
        listView.adapter = ArrayAdapter(listView.context, android.R.layout.simple_list_item_1, items.map(titleMapper))
    }

    fun setOnSelect(listener: (Int, T) -> Unit) {
        onSelect = listener
    }
}
