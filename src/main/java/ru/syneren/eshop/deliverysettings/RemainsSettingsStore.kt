package ru.syneren.eshop.deliverysettings

import f.e.a.c
import f.e.a.h_2

class RemainsSettingsStore(settings: h_2) : RemainsSettings {
    /**
     * These key strings and the literal false and 10 are fixed here. Renaming a key changes which
     * stored entry is used.
     */
    override var isEnabled: Boolean by c.a(settings, "remains_enabled", false)
    override val maxCount2: Int by c.b(settings, "remains_count", 10)
}
