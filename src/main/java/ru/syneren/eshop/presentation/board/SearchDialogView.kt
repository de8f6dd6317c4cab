package ru.syneren.eshop.presentation.board

import client.GeneratedBanner2
import ru.syneren.eshop.presentation.PresenterView

/**
 * Banner details view (BannerDetailsFragment): the banner, its share (id, link, text) and the
 * load-error notice.
 */
interface SearchDialogView : PresenterView {
    val onApply: (String, String?, String?) -> Unit
    val dismissAction: () -> Unit
    var banner: GeneratedBanner2?
}
