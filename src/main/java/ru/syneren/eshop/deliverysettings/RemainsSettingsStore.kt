/*
 * Exposes two remains options backed by Settings keys; when unset, isEnabled reads as false and
 * maxCount2 reads as 10.
 */
package ru.syneren.eshop.deliverysettings

import com.russhwolf.settings.Settings
import com.russhwolf.settings.boolean
import com.russhwolf.settings.int

class RemainsSettingsStore(settings: Settings) : RemainsSettings {
    override var isEnabled: Boolean by settings.boolean("remains_enabled", false)
    override var maxCount2: Int by settings.int("remains_count", 10)
}
