package ru.syneren.eshop.ui.utils

/**
 * The kind of a toast message: its background colour.
 */
enum class MessageType {
    ERROR,
    SUCCESS
}
