/*
 * Exposes GeneratedUpdateRequiredAlertSerializer for UpdateRequiredAlert; it cannot be constructed
 * outside the class.
 */
package client

import kotlinx.serialization.KSerializer

class SerializerProvider2 private constructor() {
    fun serializer(): KSerializer<UpdateRequiredAlert> {
        return GeneratedUpdateRequiredAlertSerializer
    }
}
