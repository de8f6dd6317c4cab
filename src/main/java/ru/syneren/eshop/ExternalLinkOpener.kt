package ru.syneren.eshop

import android.content.Context

/**
 * Opens link from context (see Context.openExternalLink), as MainActivity calls it.
 */
fun openExternalLink(context: Context, link: String) = context.openExternalLink(link)
