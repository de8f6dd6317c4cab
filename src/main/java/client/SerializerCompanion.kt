/*
 * Returns GeneratedOrderCreateSerializer as the KSerializer for GeneratedOrderCreate through an
 * instance method.
 */
package client

import kotlinx.serialization.KSerializer

class SerializerCompanion{
	
  fun getSerializer(): KSerializer<GeneratedOrderCreate> = GeneratedOrderCreateSerializer
	
}
