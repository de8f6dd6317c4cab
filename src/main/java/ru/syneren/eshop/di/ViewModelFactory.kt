package ru.syneren.eshop.di

import org.kodein.di.m1.o
import ru.syneren.eshop.presentation.orderCreation.search.StringsSearchEngine

/**
 * Ignores di; every call returns a new StringsSearchEngine.
 */
internal object ViewModelFactory : (o<out Any>) -> StringsSearchEngine {
    override operator fun invoke(di: o<out Any>): StringsSearchEngine {
        return StringsSearchEngine()
    }
}
