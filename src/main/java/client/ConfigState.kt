/*
 * Holds the configuration: a localization block and an ordered list of tabs. Decoding goes through
 * the seen-mask constructor, which throws MissingFieldException for an absent field. write emits
 * localization and then the tabs as a polymorphic list. The two cart fields are derived from tabs
 * at construction and are not serialized.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ConfigState(val localization: GeneratedLocalization,
    val tabs: List<Tab>) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        localization: GeneratedLocalization?,
        tabs: List<Tab>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("localization") else localization!!,
        if ((seen1 and 2) == 0) throw MissingFieldException("tabs") else tabs!!
    )


  /**
   * True when any tab is a ShoppingCartEntry; false for an empty list.
   */
  @Transient
  val hasShoppingCartTab = tabs.any { it is ShoppingCartEntry }
  /**
   * Index of the first ShoppingCartEntry tab, or -1 when there is none; for a Board2 tab followed
   * by a ShoppingCartEntry tab it is 1.
   */
  @Transient
  val shoppingCartTabIndex = tabs.indexOfFirst { it is ShoppingCartEntry }

    companion object {
        @JvmStatic
        fun write(self: ConfigState, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeSerializableElement(serialDesc, 0, LocalizationSerializer, self.localization)
            // The class array and the serializer array are matched by position, so adding a Tab
            // subtype needs an entry in both at the same index.
            output.encodeSerializableElement(serialDesc, 1, ArrayListSerializer(SealedClassSerializer("client.Tab", Tab::class, arrayOf(
                Board2::class,
                ShopsMap2::class,
                ShoppingCartEntry::class),
            arrayOf<KSerializer<out Tab>>(TabBoardSerializer, ShopsMapTabSerializer, ShoppingCartTabSerializer))), self.tabs)
        }
    }
}
