/*
 * Lists four main screens; toString returns each screen's lower camel case string key.
 */
package client

public enum class MainScreen {
    Board,
    ShopsMap,
    Loyalty,
    ShoppingCart;

    override fun toString(): String = when (this) {
        Board -> "board"
        ShopsMap -> "shopsMap"
        Loyalty -> "loyalty"
        ShoppingCart -> "shoppingCart"
    }
}
