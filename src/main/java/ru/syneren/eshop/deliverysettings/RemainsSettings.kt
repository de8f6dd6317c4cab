package ru.syneren.eshop.deliverysettings

/**
 * isEnabled can be written back, while maxCount2 is read-only.
 */
interface RemainsSettings {
    var isEnabled: Boolean
    val maxCount2: Int
}
