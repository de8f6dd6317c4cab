package ru.syneren.eshop.data.prefs

import client.RemainsConfig
import ru.syneren.eshop.deliverysettings.RemainsSettings

/**
 * The server's remains config, kept in the settings between starts; without a moreThan the stored
 * count stays.
 */
class RemainsDao(private val settings: RemainsSettings) {

    fun isEnabled(): Boolean = settings.isEnabled

    val maxCount: Int
        get() = settings.maxCount2

    fun save(config: RemainsConfig) {
        settings.isEnabled = config.useRemains
        config.moreThan?.let { settings.maxCount2 = it.toInt() }
    }
}
