/*
 * Callback that opens the deep link of an external link through the fragment.
 */
package ru.syneren.eshop.ui.board.searchResult

import ru.syneren.eshop.openExternalLink
import ru.syneren.eshop.route.ExternalLink

internal class LinkOpener(private val fragment: SearchResultFragment) : (ExternalLink) -> Unit {
    override fun invoke(link: ExternalLink) {
        // requireContext throws if the fragment is not attached.
        fragment.requireContext().openExternalLink(link.deepLink)
    }
}
