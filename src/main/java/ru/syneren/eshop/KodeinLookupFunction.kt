package ru.syneren.eshop

import f.f.a.h.d_2
import org.kodein.di.g_2
import org.kodein.di.m1.o

/**
 * Stateless object, so one shared lookup serves wherever a Function1 from this context to
 * AppRepositories is expected.
 */
internal object KodeinLookupFunction : Function1<o<out Any>, AppRepositories> {
    override fun invoke(context: o<out Any>): AppRepositories {
        return AppRepositories.create(context.c().a(g_2(d_2::class.java), null))
    }

}
