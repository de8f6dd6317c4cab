package ru.syneren.eshop.di

import client.BoardSearchSuggestionsFetcher2
import client.ItemRepository
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * Builds ItemRepository with the BoardSearchSuggestionsFetcher2 from di as searchFetcher.
 */
internal object ItemRepositoryFactory : (NoArgSimpleBindingKodein<out Any>) -> ItemRepository {
    override operator fun invoke(di: NoArgSimpleBindingKodein<out Any>): ItemRepository {
        return ItemRepository(
            searchFetcher = di.instance<BoardSearchSuggestionsFetcher2>()
        )
    }
}
