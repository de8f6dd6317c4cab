/*
 * Loads from a URL string and reports the outcome through one of two string callbacks.
 */
package ru.syneren.eshop.presentation

interface CallbackLoader {
    fun loadWithCallbacks(urlStr: String, onSuccess: (String) -> Unit, onError: (String) -> Unit)
}
