/*
 * Exposes the KSerializer for OrderPreviewsListPart through a property getter.
 */
package client

import kotlinx.serialization.KSerializer

public object OrderPreviewsListPartSerializers {
    public val serializer: KSerializer<OrderPreviewsListPart>
        get() = OrderPreviewsListPartSerializer
}
