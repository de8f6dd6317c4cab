package ru.syneren.eshop.ui.adapters

import android.view.View
import ru.syneren.eshop.binding.BoardTittleItemBinding
import ru.syneren.eshop.ui.setMarkdown

object TextBinder : (f.d.a.e.b<DisplayableText, BoardTittleItemBinding>) -> Unit {
    override fun invoke(
        builder: f.d.a.e.b<DisplayableText, BoardTittleItemBinding>
    ) {
        builder.apply {
            M {
                // Set on every bind, since a recycled view keeps whatever visibility it had
                // before.
                N().descriptionText.visibility = View.VISIBLE
                N().descriptionText.setMarkdown(O().model)
            }
        }
    }
}
