package client

/**
 * A non-null shopPrice always wins, even 0.0. For example, shopPrice null and userPrice 5.0 gives
 * 5.0.
 */
fun GeneratedShopProduct.newPrice(): Double = shopPrice ?: userPrice

/** The price the order now goes with (newPrice), as the ended-items rows name it. */
fun resolvePrice(product: GeneratedShopProduct): Double = product.newPrice()
