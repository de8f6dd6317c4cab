package client

import kotlinx.serialization.Serializable

/**
 * Срок получения в виде произвольной строки.
 *
 * @property value Значение.
 */
@Serializable
internal data class GeneratedReceivingTimeCustomString(val value: String = "")
