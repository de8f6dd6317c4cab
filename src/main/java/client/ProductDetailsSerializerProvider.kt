package client

import kotlinx.serialization.KSerializer

/**
 * Returns the shared ProductDetailsSerializer object as the serializer for ProductDetails2.
 */
class ProductDetailsSerializerProvider {
    fun serializer(): KSerializer<ProductDetails2> =
        ProductDetailsSerializer
}
