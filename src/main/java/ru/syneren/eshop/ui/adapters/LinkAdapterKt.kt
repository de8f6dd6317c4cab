package ru.syneren.eshop.ui.adapters

import android.view.View
import com.bumptech.glide.Glide
import ru.syneren.eshop.binding.BoardLinkItemBinding
import ru.syneren.eshop.presentation.board.BaseBoardPresenter
import ru.syneren.eshop.ui.DiffItem

/**
 * The presenter receives link clicks from every row.
 */
fun createLinkAdapter(presenter: BaseBoardPresenter<*>): f.d.a.b<List<DiffItem>> {
    return f.d.a.e.c(
        LinkViewCreator,
        LinkItemMatcher,
        { builder: f.d.a.e.b<DisplayableLink, BoardLinkItemBinding> ->
            builder.apply {
                M {
                    val link = O().model
                    N().nameText.text = link.title

                    // Show the icon only when the link has one
                    if (link.iconUrl != null) {
                        Glide.with(N().iconView).load(link.iconUrl).into(N().iconView)
                        N().iconView.visibility = View.VISIBLE
                    } else {
                        // GONE takes the icon out of layout, so rows without one leave no gap.
                        N().iconView.visibility = View.GONE
                    }

                    // Set on every bind; setOnClickListener replaces the listener from the row's
                    // earlier item.
                    N().root.setOnClickListener {
                        presenter.onLinkClick(O().model)
                    }
                }
            }
        },
        LinkInflater
    )
}
