package ru.syneren.eshop.ui

import android.widget.TextView

/**
 * Blank lines stay blank after padding, so paragraph breaks are kept.
 */
fun TextView.setMarkdown(markdownSource: String) {
    // Two trailing spaces turn a single newline into a Markdown line break
    val markdown = markdownSource.replace("\n", "  \n")

    val markwon = io.noties.markwon.Markwon.create(this.context)
    markwon.setMarkdown(this, markdown)
}
