/*
 * Presents an order creation prompt as a block, exposing its text as the title and delegating
 * identity to it.
 */
package client

data class Prompt(private val source: OrderCreationPrompt) : DividedBlock(), Identifiable by source {
    val title: String
        get() = source.text
}
