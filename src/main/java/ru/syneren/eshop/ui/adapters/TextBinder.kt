/*
 * Binds a text row by showing its description view and passing the string through setMarkdown.
 */
package ru.syneren.eshop.ui.adapters

import android.view.View
import ru.syneren.eshop.binding.BoardTittleItemBinding
import ru.syneren.eshop.ui.setMarkdown

object TextBinder : (com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<DisplayableText, BoardTittleItemBinding>) -> Unit {
    override fun invoke(
        builder: com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<DisplayableText, BoardTittleItemBinding>
    ) {
        builder.apply {
            // The bind block runs for each (re)bind, so the view is driven entirely by the current
            // item.
            bind {
                // Visibility is set on every bind rather than left to whatever the shared layout
                // last held.
                binding.descriptionText.visibility = View.VISIBLE
                binding.descriptionText.setMarkdown(item.model)
            }
        }
    }
}
