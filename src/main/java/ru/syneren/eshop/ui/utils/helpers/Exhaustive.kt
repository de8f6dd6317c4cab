package ru.syneren.eshop.ui.utils.helpers

/**
 * The value itself. Reading it makes a `when` an expression, so the compiler insists that the
 * `when` covers every case.
 */
val <T> T.exhaustive: T
    get() = this
