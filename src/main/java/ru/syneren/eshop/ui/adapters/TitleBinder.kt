package ru.syneren.eshop.ui.adapters

import android.view.View
import ru.syneren.eshop.binding.BoardTittleItemBinding

object TitleBinder : (f.d.a.e.b<DisplayableTittle, BoardTittleItemBinding>) -> Unit {
    override fun invoke(
        builder: f.d.a.e.b<DisplayableTittle, BoardTittleItemBinding>
    ) {
        builder.apply {
            M {
                // An empty title hides titleText; set on every bind since views are recycled.
                N().titleText.visibility = if (O().model.isNotEmpty()) View.VISIBLE else View.GONE
                N().titleText.text = O().model
            }
        }
    }
}
