/*
 * Binds a title row by writing the string into titleText and hiding that view when the string is
 * empty.
 */
package ru.syneren.eshop.ui.adapters

import android.view.View
import ru.syneren.eshop.binding.BoardTittleItemBinding

object TitleBinder : (com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<DisplayableTittle, BoardTittleItemBinding>) -> Unit {
    override fun invoke(
        builder: com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<DisplayableTittle, BoardTittleItemBinding>
    ) {
        builder.apply {
            bind {
                // A title of "Sale" is VISIBLE; an empty one is GONE. This is set each bind, so a
                // recycled hidden row shows again.
                binding.titleText.visibility = if (item.model.isNotEmpty()) View.VISIBLE else View.GONE
                // The text is written even when the view is hidden.
                binding.titleText.text = item.model
            }
        }
    }
}
