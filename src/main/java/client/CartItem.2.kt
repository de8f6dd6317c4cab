package client

import kotlinx.serialization.Serializable

@Serializable
sealed class CartItem {
    abstract val title: String
    abstract val subtitle: String
    abstract val type: String
}
