/*
 * Plural categories that categorize returns and that Localizer maps onto plural form fields.
 */
package ru.syneren.eshop.enumswitch.plural

enum class PluralCategory {
    ZERO,
    ONE,
    TWO,
    FEW,
    MANY,
    OTHER
}
