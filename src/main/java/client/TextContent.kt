/*
 * StatusResult carrying a text block with its id and title.
 */
package client

data class TextContent(
    val id: String,
    override val title: String,
    val text: String
) : StatusResult() {

    override fun toString(): String = "Text(id=$id, title=$title, text=$text)"
}
