package ru.syneren.eshop.di

import client.BoardSearchSuggestionsFetcher2
import client.ItemRepository
import org.kodein.di.g_2
import org.kodein.di.m1.o

/**
 * Builds ItemRepository with the BoardSearchSuggestionsFetcher2 from di as searchFetcher.
 */
internal object ItemRepositoryFactory : (o<out Any>) -> ItemRepository {
    override operator fun invoke(di: o<out Any>): ItemRepository {
        return ItemRepository(
            searchFetcher = di.c().a(g_2(BoardSearchSuggestionsFetcher2::class.java), null)
        )
    }
}
