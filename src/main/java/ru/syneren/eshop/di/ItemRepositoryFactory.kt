/*
 * Resolves the ConfigSource each time invoke runs, so whether repositories share one ConfigSource
 * depends on how that type is bound.
 */
package ru.syneren.eshop.di

import client.ConfigSource
import client.ItemRepository
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * Builds ItemRepository with the ConfigSource from di as getConfig.
 */
internal object ItemRepositoryFactory : (NoArgSimpleBindingKodein<out Any>) -> ItemRepository {
    override operator fun invoke(di: NoArgSimpleBindingKodein<out Any>): ItemRepository {
        return ItemRepository(
            getConfig = di.instance<ConfigSource>()
        )
    }
}
