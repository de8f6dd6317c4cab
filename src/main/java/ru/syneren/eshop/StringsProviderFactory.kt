package ru.syneren.eshop

import android.content.Context
import ru.syneren.eshop.enumswitch.plural.Localizer

class StringsProviderFactory(private val module: Context) : (org.kodein.di.m1.o<out Any>) -> StringsProvider {
    override fun invoke(p1: org.kodein.di.m1.o<out Any>): StringsProvider {
        // StringsProvider gets the application context rather than the Context passed in.
        val context = module.applicationContext
        // Localizer comes from the container through p1.
        val localizationManager: Localizer = p1.c().a(org.kodein.di.g_2(Localizer::class.java), null)
        return StringsProvider(context, localizationManager)
    }
}
