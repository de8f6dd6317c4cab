/*
 * Implemented by list items that ItemDiffCallback compares during list diffing.
 */
package ru.syneren.eshop.ui

interface DiffItem {
    fun isSameItem(other: DiffItem): Boolean
}
