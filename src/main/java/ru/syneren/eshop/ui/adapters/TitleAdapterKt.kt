package ru.syneren.eshop.ui.adapters

import ru.syneren.eshop.ui.DiffItem

fun createTitleAdapter(): f.d.a.b<List<DiffItem>> {
    // Titles and text share BoardTittleItemBinding but bind different views in it.
    return f.d.a.e.c(
        TitleViewCreator,
        TitleItemMatcher,
        TitleBinder,
        TitleInflater
    )
}
