package client

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Config(val localization: GeneratedLocalization,
    val tabs: List<Tab>) {

  /**
   * This is computed from tabs at construction and not serialized. shoppingCartTabIndex is -1
   * exactly when hasShoppingCartTab is false.
   */
  @Transient
  val hasShoppingCartTab = tabs.any { it is ShoppingCartTab }
  @Transient
  val shoppingCartTabIndex = tabs.indexOfFirst { it is ShoppingCartTab }
}
