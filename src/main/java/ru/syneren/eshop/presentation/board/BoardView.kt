package ru.syneren.eshop.presentation.board

import client.ConfigState
import client.GeneratedBanner2
import client.SelectedSearchFilters
import client.StatusResult
import client.ViewMode
import ru.syneren.eshop.presentation.PresenterView

/**
 * A board-like screen (ui/home/BaseHomeFragment): its sections, and where a link, a product or a
 * banner in them leads.
 */
interface BoardView : PresenterView {
    var contentParts: List<StatusResult>
    var isLoading: Boolean

    /** Opens banner details for a bare banner id. */
    val queryHandler: (String) -> Unit
    val productHandler: (String, ConfigState) -> Unit
    val bannerHandler: (GeneratedBanner2) -> Unit
    val layoutHandler: (ViewMode, ConfigState) -> Unit

    /** Opens search results: title, tagId, q, selected filters, sort id and the config. */
    val linkHandler: (String, String?, String?, SelectedSearchFilters?, String?, ConfigState) -> Unit
}
