package ru.syneren.eshop.ui.base.home.adapter

import client.StatusResult
import ru.syneren.eshop.ui.home.ItemMapper

/** The rows of the search results' list, as the board makes them (ItemMapper). */
fun List<StatusResult>.toAdapterItems() = ItemMapper.map(this)
