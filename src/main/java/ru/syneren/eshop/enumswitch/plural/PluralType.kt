/*
 * Chooses counting rules or position rules in categorize; ordinal counts must be whole numbers.
 */
package ru.syneren.eshop.enumswitch.plural

enum class PluralType {
    CARDINAL,
    ORDINAL
}
