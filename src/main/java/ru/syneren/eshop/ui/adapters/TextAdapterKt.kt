package ru.syneren.eshop.ui.adapters

import ru.syneren.eshop.ui.DiffItem

fun createTextAdapter(): f.d.a.b<List<DiffItem>> {
    // Text items reuse the title layout binding but fill only descriptionText.
    return f.d.a.e.c(
        TextViewCreator,
        TextItemMatcher,
        TextBinder,
        TextInflater
    )
}
