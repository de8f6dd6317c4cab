/*
 * Supplies GeneratedShopsMapSerializer as the serializer for GeneratedShopsMap2; the marker
 * constructor ignores its argument.
 */
package client

import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.serialization.KSerializer

public class SearchResultSerializers private constructor() {
  public constructor(marker: DefaultConstructorMarker?) : this()

  public fun serializer(): KSerializer<GeneratedShopsMap2> = GeneratedShopsMapSerializer
}
