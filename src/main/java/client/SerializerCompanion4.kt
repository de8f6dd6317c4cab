/*
 * Exposes GeneratedBannerSerializer as the serializer for GeneratedBanner2 values.
 */
package client

import kotlinx.serialization.KSerializer

object GeneratedBannerCompanion {
  fun serializer(): KSerializer<GeneratedBanner2> = GeneratedBannerSerializer
}
