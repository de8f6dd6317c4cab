/*
 * Identifiable on/off option with a display title and a starting value.
 */
package client

data class Toggle(override val id: String, val title: String, val initialValue: Boolean) : ToggleBase()
