/*
 * Exposes BoardPartSerializer through an object property typed as KSerializer.
 */
package client

import kotlinx.serialization.KSerializer

object BoardPartSerializerAccess {
    val serializer: KSerializer<GeneratedBoardPart>
        get() = BoardPartSerializer
}
