package ru.syneren.eshop.deliverysettings

/**
 * Both are written back from the server's remains config.
 */
interface RemainsSettings {
    var isEnabled: Boolean
    var maxCount2: Int
}
