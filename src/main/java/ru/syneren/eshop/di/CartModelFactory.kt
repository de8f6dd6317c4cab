package ru.syneren.eshop.di

import org.kodein.di.m1.o
import ru.syneren.eshop.enumswitch.plural.Localizer

/**
 * Ignores di; every call returns a new Localizer.
 */
internal object CartModelFactory : (o<out Any>) -> Localizer {
    override operator fun invoke(di: o<out Any>): Localizer {
        return Localizer()
    }
}
