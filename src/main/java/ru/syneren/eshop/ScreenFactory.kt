/*
 * Kodein provider that returns a new TabRouters instance on each invocation and ignores the
 * binding context.
 */
package ru.syneren.eshop

import ru.syneren.eshop.ui.TabRouters

object ScreenFactory: (org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>) -> TabRouters {
    override fun invoke(p1: org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>): TabRouters {
        return TabRouters()
    }
}
