package ru.syneren.eshop.ui.utils.decorations

/** The same divider, imported under this package name too. */
typealias ItemDividerDecoration = ru.syneren.eshop.ui.utils.decoration.ItemDividerDecoration

/** (skipLast nullable only to differ from the (color, height, startOffset, useEdgeColor) constructor.)
 * A 1px line, [padding1]/[padding2] in from the left/right; [skipLast]: none under the last item. */
fun ItemDividerDecoration(dividerColor: Int, padding1: Int, padding2: Int, skipLast: Boolean?) =
    ItemDividerDecoration(dividerColor, 1f, padding1, padding2, false) { position, view ->
        skipLast != true || position != ((view.parent as? androidx.recyclerview.widget.RecyclerView)?.adapter?.itemCount ?: 0) - 1
    }
