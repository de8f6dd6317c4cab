package ru.syneren.eshop

class NavigatorProvider(private val cicerone: l.a.a.b<l.a.a.f_2>) :
    (org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>) -> l.a.a.e_2 {
    /**
     * The argument is ignored; every call delegates to the shared cicerone.
     */
    override fun invoke(p1: org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>): l.a.a.e_2 = cicerone.c()
}
