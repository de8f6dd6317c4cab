/*
 * Builds GetOrderCreationConfig, handing it the bound DataSource under the parameter name
 * orderApi; the lookup is by type, so the DataSource binding is what gets used.
 */
package ru.syneren.eshop.di

import client.DataSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.domain.shoppingcart.GetOrderCreationConfig
import org.kodein.di.generic.instance

internal object ServiceFactory : (NoArgSimpleBindingKodein<out Any>) -> GetOrderCreationConfig {
    override operator fun invoke(di: NoArgSimpleBindingKodein<out Any>): GetOrderCreationConfig {
        return GetOrderCreationConfig(
            orderApi = di.instance<DataSource>()
        )
    }
}
