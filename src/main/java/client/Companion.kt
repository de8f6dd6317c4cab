/*
 * Exposes GeneratedProductSerializer as the serializer for Product through its companion object.
 */
package client

public fun Product.Companion.serializer(): kotlinx.serialization.KSerializer<Product> = GeneratedProductSerializer
