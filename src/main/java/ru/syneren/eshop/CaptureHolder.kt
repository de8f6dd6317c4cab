package ru.syneren.eshop

import com.russhwolf.settings.Settings

/** Holds the app's settings store, which the settings providers (catalog, chat) build on. */
interface CaptureHolder {
    val settings: Settings
}
