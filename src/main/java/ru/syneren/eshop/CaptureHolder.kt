package ru.syneren.eshop

import com.russhwolf.settings.Settings

/**
 * Holds the application's settings store; CatalogProvider and ChatProvider build their stores over it.
 */
interface CaptureHolder {
    val settings: Settings
}
