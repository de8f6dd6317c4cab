package client

/**
 * Descriptor order (id, settings, contentParts) fixes indexes 0–2 both here and in
 * childSerializers.
 */
internal object SearchResultSerializer : kotlinx.serialization.u0.x<SearchResult> {
  override val descriptor: kotlinx.serialization.SerialDescriptor =
    kotlinx.serialization.u0.i1("client.GeneratedSearchResult", this, 3).apply {
      i("id", true)
      i("settings", false)
      i("contentParts", true)
    }
  override fun serialize(encoder: kotlinx.serialization.Encoder, value: SearchResult) {
    val output = encoder.a(descriptor)
    SearchResult.write(value, output, descriptor)
    output.c(descriptor)
  }
  override fun deserialize(decoder: kotlinx.serialization.Decoder): SearchResult {
    val input = decoder.a(descriptor)
    // Bits 1, 2 and 4 mark id, settings and contentParts. The mask goes to the constructor as its
    // first argument.
    var seen = 0
    var id: String? = null
    var settings: GeneratedSearchSettings? = null
    var contentParts: List<GeneratedContentPart>? = null
    if (input.m()) {
      val d0 = kotlinx.serialization.u0.n1.b
      id = input.f(descriptor, 0, d0)
      settings = input.g(descriptor, 1, SearchSettingsSerializer)
      val e2d = kotlinx.serialization.u0.e_2(GeneratedContentPartSerializer)
      contentParts = input.g(descriptor, 2, e2d)
      // sequential decoding reads every element
      seen = Int.MAX_VALUE
    } else {
      loop@ while (true) {
        val idx = input.i(descriptor)
        when (idx) {
          // -1: no more elements
          -1 -> break@loop
          0 -> {
            val d0 = kotlinx.serialization.u0.n1.b
            // id is nullable, so a repeated key hands over the earlier value without !!, unlike
            // settings and contentParts.
            id = if ((seen and 1) != 0) input.J(descriptor, 0, d0, id) else input.f(descriptor, 0, d0)
            seen = seen or 1
          }

          1 -> {
            // A set bit 2 means settings was assigned by an earlier read, which the !! relies on.
            settings = if ((seen and 2) != 0) input.D(descriptor, 1, SearchSettingsSerializer, settings!!) else input.g(descriptor, 1, SearchSettingsSerializer)
            seen = seen or 2
          }

          2 -> {
            val e2d = kotlinx.serialization.u0.e_2(GeneratedContentPartSerializer)
            contentParts = if ((seen and 4) != 0) input.D(descriptor, 2, e2d, contentParts!!) else input.g(descriptor, 2, e2d)
            seen = seen or 4
          }

          else -> throw kotlinx.serialization.UnknownFieldException(idx)
        }
      }
    }
    input.c(descriptor)
    return SearchResult(seen, id, settings, contentParts, null)
  }
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
    return arrayOf(kotlinx.serialization.u0.y0.a(kotlinx.serialization.u0.n1.b), SearchSettingsSerializer, kotlinx.serialization.u0.e_2(GeneratedContentPartSerializer))
  }
}
