package ru.syneren.eshop

/**
 * Log message supplier that yields shortDynamicLink= followed by the stored link.
 */
class ShortLinkMessage(private val shortLink: String) : () -> String {
    override fun invoke(): String {
        return "shortDynamicLink=$shortLink"
    }
}
