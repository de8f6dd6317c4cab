/*
 * Builds the delegate for link rows. The matcher picks out link items, the view creator inflates
 * the row, and the inline block binds title, icon and click.
 */
package ru.syneren.eshop.ui.adapters

import android.view.View
import com.bumptech.glide.Glide
import ru.syneren.eshop.binding.BoardLinkItemBinding
import ru.syneren.eshop.presentation.board.BaseBoardPresenter
import ru.syneren.eshop.ui.DiffItem

fun createLinkAdapter(presenter: BaseBoardPresenter<*>): com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<DiffItem>> {
    return com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding<DisplayableLink, DiffItem, BoardLinkItemBinding>(
        viewBinding = LinkViewCreator,
        on = LinkItemMatcher,
        block = {
            apply {
                // This runs on every bind of a reused holder, so each field is written in every
                // case; otherwise a row recycled from an iconed link could keep a stale icon.
                bind {
                    val link = item.model
                    binding.nameText.text = link.title

                    // Show the icon only when the link has one
                    if (link.iconUrl != null) {
                        // Glide loads the icon asynchronously into the same view it is scoped to.
                        Glide.with(binding.iconView).load(link.iconUrl).into(binding.iconView)
                        binding.iconView.visibility = View.VISIBLE
                    } else {
                        // GONE rather than INVISIBLE, so the row takes no space for the missing
                        // icon.
                        binding.iconView.visibility = View.GONE
                    }

                    // The listener is replaced on each bind and reads item when clicked, so the
                    // presenter gets the link now bound.
                    binding.root.setOnClickListener {
                        presenter.onLinkClick(item.model)
                    }
                }
            }
        },
        layoutInflater = LinkInflater
    )
}
