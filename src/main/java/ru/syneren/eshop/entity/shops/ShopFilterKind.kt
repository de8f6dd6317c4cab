/*
 * Both filter kinds; Shop.isMatch handles each one explicitly.
 */
package ru.syneren.eshop.entity.shops

enum class ShopFilterKind {
    Favorites, WorkingNow
}
