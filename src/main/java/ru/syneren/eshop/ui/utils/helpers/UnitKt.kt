package ru.syneren.eshop.ui.utils.helpers

/**
 * Accepts any value, including null, and discards it.
 */
fun consume(value: Any?) {}
