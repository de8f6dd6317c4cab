package ru.syneren.eshop

object PriceFormatterFactory: (org.kodein.di.m1.o<out Any>) -> PriceFormatter {

    override fun invoke(p1: org.kodein.di.m1.o<out Any>): PriceFormatter {
        // StringsProvider is resolved from the container on every call.
        val stringsProvider: StringsProvider = p1.c().a(org.kodein.di.g_2(StringsProvider::class.java), null)
        return PriceFormatter(stringsProvider)
    }
}
